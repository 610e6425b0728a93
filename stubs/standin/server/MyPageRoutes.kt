/*
 * Part of the server stand-in (see StandInServer): the my-page answers of the signed-in user — the
 * supporter summary (wishes, alarms, coupons, points, inbox), and for the maker user the maker
 * summary, dashboard cards, maker pages and store orders — computed from the store.
 */
package standin.server

object MyPageRoutes {

    fun register(r: Routes) {
        r.get("/api/mywadiz/account/supporter") { req -> supporter(req, req.requireUser()) }
        r.get("/api/mywadiz/account/maker") { req -> maker(req, req.requireUser()) }
        r.get("/api/v2/membership") { req ->
            req.requireUser()
            // No seeded user has joined the supporter club: each is offered the first month (INITIAL).
            // ERRMB03 (no subscription info) is the answer the app shows as an error.
            Shapes.ok("data" to mapOf("state" to "INITIAL"))
        }
        r.get("/api/mywadiz/banner") { req ->
            val banners = req.store.bannersAt("MY_PAGE")
            Shapes.ok("data" to mapOf(
                "wadizNowList" to req.store.bannersAt("EVENT").map { mapOf("type" to "EVENT", "title" to it.title, "link" to it.link) },
                "displayAds" to mapOf("MY_PAGE" to banners.mapIndexed { i, b ->
                    mapOf("type" to "IMAGE", "url" to req.own("/standin/img/banner-${b.id}.png"), "seq" to i,
                        "content" to mapOf("link" to mapOf("url" to b.link, "text" to b.title), "copy" to mapOf("main" to b.title, "sub" to b.subtitle), "color" to "#EEF7F7"))
                }),
            ))
        }
        r.get("/api/v1/mywadiz/maker/tab-badges") { req -> req.requireUser(); Shapes.ok("data" to mapOf("adBadgeCount" to 0)) }
        r.get("/api/mywadiz/account/interest") { req ->
            val user = req.requireUser()
            mapOf("data" to user.interests.mapNotNull { req.store.category(it) }.map { mapOf("interestCdName" to it.name, "interestCd" to it.code) })
        }
        r.get("/web/mywadiz/supporter/usage-count") { req ->
            val user = req.requireUser()
            val wished = req.store.wishes(user).mapNotNull { req.store.project(it) }
            Shapes.ok("data" to mapOf("funding" to wished.count { it.kind == "funding" || it.kind == "preorder" }, "store" to wished.count { it.kind == "store" }))
        }

        // maker
        r.post("/api/main/maker/my-campaign") { req ->
            val user = req.requireUser()
            val list = makerProjects(req, user)
            mapOf("data" to mapOf("campaigns" to list.map { campaign(req, it) }, "myCampaignsCount" to list.size))
        }
        r.get("/api/mywadiz/dashboard/maker/cards") { req -> dashboard(req, req.requireUser()) }
        r.get("/api/mywadiz/dashboard/maker/situation") { req ->
            val user = req.requireUser()
            val list = makerProjects(req, user)
            Shapes.ok("data" to mapOf(
                "openDisclosures" to emptyList<Any>(),
                "recentProjects" to list.take(3).map { p -> mapOf("title" to p.title, "projectId" to p.id, "photoUrl" to Shapes.image(req, p), "studioUrl" to "/web/wmaker/studio/${p.id}", "projectType" to Shapes.productType(p)) },
            ))
        }
        r.get("/api/maker/mywadiz/pages") { req ->
            val user = req.requireUser()
            val maker = user.makerId?.let { req.store.maker(it) }
            Shapes.ok("data" to mapOf(
                "makerPageCount" to if (maker != null) 1 else 0,
                "makerNewsBannerMessage" to "",
                "makers" to listOfNotNull(maker).map { m -> makerInfo(req, m) },
            ))
        }
        r.post("/api/maker/mywadiz/page/{corpNo}") { req ->
            val user = req.requireUser()
            val maker = req.store.makers.firstOrNull { it.corpNo.toString() == req.path("corpNo") && it.id == user.makerId }
                ?: return@post Shapes.fail("ERR0403", "This is not your maker page.") + ("data" to false)
            displayed[maker.corpNo] = !(displayed[maker.corpNo] ?: true)
            Shapes.ok("data" to displayed[maker.corpNo])
        }
        r.get("/api/maker/mywadiz/completion/{corpNo}") { req ->
            req.requireUser()
            val corpNo = req.path("corpNo").toLongOrNull() ?: throw BadRequest("corpNo")
            Shapes.ok("data" to mapOf("corpNo" to corpNo, "status" to "완성", "landingUrl" to "/web/maker/page/$corpNo", "infoMessage" to ""))
        }
        r.get("/api/store/projects/my") { req ->
            val user = req.requireUser()
            val list = makerProjects(req, user).filter { it.kind == "store" }
            // Both the store API (ResponseMyWadizMyMakeProjectDTO) and the app API
            // (ResponseStoreMakerProject) read this one answer.
            mapOf("status" to 200, "data" to list.map { storeProject(req, it) })
        }
        r.get("/api/store/orders/my/qty") { req ->
            val user = req.requireUser()
            mapOf("data" to mapOf("qty" to req.store.wishes(user).count { req.store.project(it)?.kind == "store" }))
        }
        r.get("/api/store/studio/orders/aggregation") { req ->
            val user = req.requireUser()
            val p = req.longParam("projectNo")?.let { req.store.project(it) }?.takeIf { it.makerId == user.makerId }
                ?: return@get Reply(404, mapOf("status" to 404, "message" to "No such store project"))
            val steps = listOf("preparingProductQty" to "PAID", "preparingForShippingQty" to "PREPARING", "processingForShippingQty" to "PROCESSING",
                "waitingForDeliveryQty" to "WAITING", "inTransitQty" to "IN_TRANSIT", "deliveredQty" to "DELIVERED",
                "receivedQty" to "RECEIVED", "confirmedQty" to "CONFIRMED")
            // The store's buyers spread over the steps, most of them done.
            val shares = listOf(2, 3, 1, 1, 4, 6, 8, 75)
            mapOf("status" to 200, "data" to steps.mapIndexed { i, (key, status) ->
                key to mapOf("qty" to p.participants * shares[i] / 100, "condition" to mapOf("orderStatus" to status))
            }.toMap())
        }
    }

    private val displayed = mutableMapOf<Long, Boolean>()

    private fun makerProjects(req: Req, user: User): List<Project> =
        user.makerId?.let { id -> req.store.projects.filter { it.makerId == id } }.orEmpty()

    private fun supporter(req: Req, user: User): Map<String, Any?> {
        val s = req.store
        val wished = s.wishes(user).mapNotNull { s.project(it) }
        val mine = s.coupons(user).map { it.id }.toSet()
        return Shapes.ok("data" to mapOf(
            "summaryInfo" to mapOf(
                "fundingCount" to wished.count { it.kind == "funding" },
                "equityCount" to wished.count { it.kind == "equity" },
                "preorderCount" to wished.count { it.kind == "preorder" },
                "irRequestCount" to 0, "corporationInquiryCount" to 0,
            ),
            "billingCardName" to null,
            "equityStatus" to mapOf("title" to "Investor check", "subTitle" to "Not started", "url" to "/web/winvest/account", "progress" to 0, "status" to "NONE"),
            "couponPoint" to mapOf(
                "availableCouponCount" to mine.size,
                "downloadableCouponCount" to s.coupons.count { it.downloadable && it.id !in mine },
                "pointBalance" to user.points,
            ),
            "unreadMessageCountAsSupporter" to s.messages(user, null).count { !it.read },
            "joinedPremiumMembership" to false,
        ))
    }

    private fun listData(req: Req, p: Project) = mapOf(
        "id" to p.id.toInt(), "title" to p.title, "photoUrl" to Shapes.image(req, p),
        "achievementRate" to "${p.rate}", "category" to req.store.category(p.category)?.name,
        "comingsoonDueDate" to if (p.kind == "comingsoon") Store.day(p.openInDays) else null,
        "ended" to false, "preOpen" to (p.kind == "comingsoon"), "open" to (p.kind != "comingsoon"),
        "coreMessage" to p.summary, "sales" to p.amount,
        // shown as it comes in place of the category and rate (MyPageMakerItemBinding): words, and none for an open project
        "displayStatus" to if (p.kind == "comingsoon") "Coming soon" else null,
    )

    private fun maker(req: Req, user: User): Map<String, Any?> {
        val list = makerProjects(req, user)
        fun group(kinds: Set<String>) = list.filter { it.kind in kinds }.let { mapOf("count" to it.size, "list" to it.map { p -> listData(req, p) }) }
        val popular = req.store.sorted(req.store.ofKind("funding"), "popular").take(3)
        return Shapes.ok("data" to mapOf(
            "unreadMessageCountAsMaker" to req.store.messages(user, null).count { !it.read },
            "fundings" to group(setOf("funding", "preorder", "comingsoon", "store")),
            "equities" to group(setOf("equity")),
            "startups" to mapOf("count" to 0, "list" to emptyList<Any>()),
            "popularFundings" to mapOf("count" to popular.size, "list" to popular.map { listData(req, it) }),
        ))
    }

    /** The maker dashboard cards (BaseMakerCardType by cardType), one product card a project. */
    private fun dashboard(req: Req, user: User): Map<String, Any?> {
        val list = makerProjects(req, user)
        val cards = mutableListOf<Map<String, Any?>>()
        fun card(type: String, vararg fields: Pair<String, Any?>) {
            cards += linkedMapOf<String, Any?>("cardType" to type, "index" to cards.size, "orderNo" to cards.size).apply { putAll(fields) }
        }
        val supporters = list.sumOf { it.participants }
        card("titleCard", "title" to "My projects")
        card("summaryInfoCard", "cardName" to mapOf("text" to "Supporters so far"),
            "mainData" to mapOf("text" to "%,d".format(supporters), "type" to ""),
            "badgeList" to listOf(mapOf("text" to "Followers", "badgeValue" to mapOf("text" to "${user.makerId?.let { req.store.maker(it)?.followers } ?: 0}", "type" to ""))),
            "hasInProgressProjectCard" to list.isNotEmpty())
        list.filter { it.kind != "store" }.forEach { p ->
            card("productCard",
                "cardName" to mapOf("text" to p.title, "linkUrl" to Shapes.link(p)),
                "badgeList" to listOf(mapOf("text" to if (p.kind == "comingsoon") "Opening in ${p.openInDays} days" else "${p.daysLeft} days left")),
                "buttonList" to listOf(mapOf("text" to "Studio", "linkUrl" to "/web/wmaker/studio/${p.id}"),
                    // The comments button opens the app's comment sheet (ButtonActionDialog) before any page.
                    mapOf("text" to "Comments", "buttonType" to "댓글", "linkUrl" to "/web/wmaker/studio/${p.id}/comments",
                        "dialog" to mapOf("title" to "Comments on ${p.title}", "message" to "Answer your supporters in the studio.",
                            "buttonList" to listOf(
                                mapOf("text" to "Open comments", "buttonType" to "댓글", "linkUrl" to "/web/wmaker/studio/${p.id}/comments"),
                                mapOf("text" to "Write news", "buttonType" to "새소식", "linkUrl" to "/web/wmaker/studio/${p.id}/news"))))),
                "mainData" to mapOf("text" to if (p.kind == "comingsoon") "%,d".format(p.participants) else "${p.rate}", "type" to if (p.kind == "comingsoon") "" else "%"),
                "subData" to mapOf("text" to "%,d".format(p.amount), "type" to "won"),
                "context" to mapOf("text" to p.summary, "thumbnailUrl" to Shapes.image(req, p)),
                "productInfo" to mapOf("campaignId" to p.id, "projectType" to Shapes.productType(p), "makerName" to req.store.makerOf(p).name, "categoryCode" to p.category))
        }
        val store = list.filter { it.kind == "store" }
        if (store.isNotEmpty()) card("storeSummaryInfoCard", "badgeList" to listOf(
            mapOf("text" to "Products", "badgeValue" to mapOf("text" to "${store.size}", "type" to "")),
            mapOf("text" to "Buyers", "badgeValue" to mapOf("text" to "%,d".format(store.sumOf { it.participants }), "type" to ""))))
        req.store.bannersAt("MY_PAGE").firstOrNull()?.let { b -> card("bannerCard", "cardName" to mapOf("text" to b.title, "linkUrl" to b.link)) }
        return Shapes.ok("data" to mapOf("cards" to cards, "ContactUsQty" to mapOf("contactUsQty" to "0")))
    }

    private fun makerInfo(req: Req, m: Maker) = mapOf(
        "corpNo" to m.corpNo, "followCount" to m.followers, "isDisplayMakerPage" to (displayed[m.corpNo] ?: true),
        "logoImageUrl" to req.own("/standin/img/maker-${m.id}.png"), "makerName" to m.name,
        "makerStudioUrl" to "/web/wmaker/studio", "landingUrl" to "/web/maker/page/${m.corpNo}", "followCountToday" to 0,
        "pageStatusResponse" to mapOf("isApproved" to true, "landingUrl" to "/web/maker/page/${m.corpNo}", "status" to "APPROVED"),
        "makerPageCompletion" to mapOf("corpNo" to m.corpNo, "status" to "완성", "landingUrl" to "/web/maker/page/${m.corpNo}", "infoMessage" to ""),
        "makerClubGrade" to if (m.clubMember) "GOLD" else null,
    )

    private fun storeProject(req: Req, p: Project): Map<String, Any?> =
        mapOf("projectNo" to p.id, "title" to p.title, "featuredImage" to mapOf("url" to Shapes.image(req, p)), "projectStatus" to "ON_SALE",
            "hasWadizOnlyLabel" to ("wadiz_only" in p.labels))

    /** Campaign (ResponseCampaignDTO's campaigns); a coming-soon project is a REWARD campaign whose comingSoon says when it opens (Campaign.isReward). */
    fun campaign(req: Req, p: Project): Map<String, Any?> {
        val s = req.store
        val now = java.time.Instant.now().toEpochMilli()
        return linkedMapOf(
            "id" to p.id, "type" to if (p.kind == "comingsoon") "REWARD" else Shapes.productType(p), "title" to p.title,
            "category" to mapOf("code" to p.category, "name" to s.category(p.category)?.name),
            "rate" to p.rate.toLong(), "thumbnail" to Shapes.image(req, p),
            "link" to mapOf("url" to Shapes.link(p), "text" to p.title),
            "status" to mapOf("campaignId" to p.id, "type" to if (p.kind == "comingsoon") "COMING_SOON" else "FUNDING"),
            "comingSoon" to if (p.kind == "comingsoon") mapOf("openDate" to Store.shownDay(p.openInDays)) else null,
            "openAt" to now - p.startedDaysAgo * 86_400_000L + p.openInDays * 86_400_000L,
            "closingDate" to if (p.daysLeft > 0) now + p.daysLeft * 86_400_000L else null,
            "participants" to p.participants.toLong(), "thumbnailOriginal" to Shapes.image(req, p),
            "wadizOnly" to ("wadiz_only" in p.labels), "signaturePrice" to s.salePrice(p),
            "makerName" to s.makerOf(p).name, "adCreativeId" to if (p.ad) p.id.toInt() else null,
            "satisfactionScore" to p.satisfaction, "satisfactionCount" to p.reviews,
            "shippingChargePolicy" to if (p.freeShipping) "FREE" else "PAID", "storeLabels" to p.labels,
            "mainCategoryName" to s.category(p.category)?.name, "categoryCode" to p.category, "badgeUrls" to null,
        )
    }
}
