/*
 * Part of the server stand-in (see StandInServer): the older app API lists and banners (www host
 * /api/wcampaign/..., /api/wmain/..., /api/wcode/...), the store curations, the studio menu and the
 * partner host's maker-center board, computed from the store.
 */
package standin.server

object LegacyRoutes {

    fun register(r: Routes) {
        r.post("/api/wmain/commonmain/getEventBannerInfo") { req ->
            val b = req.store.bannersAt("EVENT").firstOrNull() ?: return@post Shapes.ok()
            Shapes.ok("wMobileEventBannerInfo" to mapOf("bannerSeq" to b.id.toString(), "bannerType" to (req.param("bannerType") ?: "EVENT"),
                "orderNo" to "1", "linkType" to "URL", "subject" to b.title, "imageUrl" to req.own("/standin/img/banner-${b.id}.png"),
                "linkUrl" to b.link, "mainText" to b.title, "subText" to b.subtitle))
        }
        r.post("/api/wmain/commonmain/getWebBannerInfo") { req ->
            val code = req.param("sectionCode").orEmpty()
            val list = req.store.banners.filter { it.place.equals(code, true) }.ifEmpty { req.store.bannersAt("HOME_CAROUSEL") }
            Shapes.ok("wbannerCommonInfo" to list.mapIndexed { i, b ->
                mapOf("bannerSeq" to b.id.toInt(), "bannerType" to "IMAGE", "sectionCode" to code, "linkUrl" to b.link,
                    "photoUrl" to req.own("/standin/img/banner-${b.id}.png"), "title" to b.title, "description" to b.subtitle,
                    "periodStartDate" to Store.day(-7), "periodEndDate" to Store.day(30), "orderNo" to i, "viewYn" to "Y", "delYn" to "N",
                    "campaignType" to "REWARD", "buttonText" to "See more", "sectionName" to code)
            })
        }
        r.post("/api/wcode/commonCode/getPreviousCommonCodeList") { req ->
            Shapes.ok("commonCodeList" to req.store.categories.filter { "equity" !in it.services }.map { c ->
                mapOf("code" to c.code.filter { it.isDigit() }.toInt(), "title" to c.name, "collectionName" to c.code,
                    "thumbnailUrl" to req.own("/standin/img/collection-${c.code}.png"))
            })
        }
        r.post("/api/wcampaign/comingsoon/getRewardComingSoonList") { req -> comingSoonList(req, req.param("collectionName")) }
        r.post("/api/wcampaign/comingsoon/getRewardList") { req -> comingSoonList(req, null) }
        r.post("/api/wcampaign/rewardsearch/getCollectionInfo") { req ->
            val c = req.store.category(req.param("collectionName")) ?: req.store.categories.first()
            Shapes.ok("collectionList" to mapOf("title" to c.name, "description" to c.description,
                "photoUrl" to req.own("/standin/img/collection-${c.code}.png"), "linkUrl" to "/web/wreward/category/${c.code}"))
        }
        r.post("/api/wcampaign/rewardsearch/getCollectionList") { req -> Shapes.ok("collectionList" to rewardCards(req)) }
        r.post("/api/wcampaign/rewardsearch/getRewardCardList") { req -> Shapes.ok("rewardCardList" to rewardCards(req)) }
        r.get("/api/funding/campaigns/{campaignId}/pre-reservation-info") { req ->
            val p = req.path("campaignId").toLongOrNull()?.let { req.store.project(it) } ?: return@get Reply(404, mapOf("status" to 404))
            mapOf("status" to 200, "data" to mapOf("campaignId" to p.id, "isPreReservation" to p.preReservation,
                "makerName" to req.store.makerOf(p).name, "consentItems" to if (p.preReservation) listOf("MOBILE_NUMBER") else emptyList()))
        }
        r.get("/api/store/curations") { req ->
            mapOf("status" to "200", "data" to req.store.categories.filter { "store" in it.services }.mapNotNull { c ->
                val first = req.store.find("store", category = c.code, sort = "popular").firstOrNull() ?: return@mapNotNull null
                mapOf("curationNo" to c.code.filter { it.isDigit() }.toInt(), "mainCopy" to c.name, "collectionKeyword" to c.code,
                    "keyword" to mapOf("keyword" to (first.keywords.firstOrNull() ?: c.name), "image" to mapOf("url" to Shapes.image(req, first))),
                    "featuredImage" to mapOf("url" to Shapes.image(req, first)),
                    "backgroundImage" to mapOf("url" to req.own("/standin/img/collection-${c.code}.png")))
            })
        }
        r.get("/web/apip/funding/v2/bottom-sheet/data") { req ->
            val user = req.user
            mapOf("status" to 200, "message" to null, "data" to mapOf(
                "openingOrder" to (user?.makerId?.let { id -> req.store.projects.count { it.makerId == id } } ?: 0),
                "questionCards" to listOf(mapOf("url" to "/web/wmaker/guide", "text" to "How do I start a project?", "backColor" to "#EEF7F7")),
                "bridgePageBanners" to emptyList<Any>(),
                "projectStart" to mapOf("text" to "Start a project", "url" to "/web/wmaker/start", "eventCategory" to "studio"),
                "makerPageRegistration" to mapOf("text" to "Make your maker page", "url1" to "/web/maker/page/new", "url2" to "/web/maker/page"),
            ))
        }
        r.get("/api/board/user/lists") { req ->
            mapOf("data" to mapOf("lists" to req.store.bannersAt("EVENT").map { b ->
                mapOf("title" to b.title, "image_url" to req.own("/standin/img/banner-${b.id}.png"), "idx" to b.id)
            }))
        }
    }

    /** ResponseComingSoonList: coming-soon projects (of one category when a collection is named). */
    private fun comingSoonList(req: Req, collection: String?): Map<String, Any?> {
        val s = req.store
        val mine = req.user?.let { s.alarms(it) }.orEmpty()
        val list = s.find("comingsoon", category = collection?.takeIf { s.category(it) != null }, sort = "open")
        return Shapes.ok("comingSoonList" to list.map { p ->
            mapOf("comingsoonId" to p.id.toInt(), "campaignId" to p.id.toInt(), "campaignType" to "REWARD", "campaignTypeName" to "Funding",
                "mainCategory" to s.category(p.category)?.name, "collection" to p.category, "photoUrl" to Shapes.image(req, p),
                "title" to p.title, "postingDate" to Store.day(-3), "dueDate" to Store.dueDay(p.openInDays), "contents" to p.summary,
                "coreMessage" to p.summary, "makerId" to p.makerId.toInt(), "makerName" to s.makerOf(p).name, "corpName" to s.makerOf(p).name,
                "requested" to (p.id in mine), "rewardType" to true, "advertisement" to p.ad)
        })
    }

    /** RewardCardInfo rows: funding projects narrowed by keyword and collection (category). */
    private fun rewardCards(req: Req): List<Map<String, Any?>> {
        val s = req.store
        val found = s.find("funding", req.param("keyword")?.takeIf { it.isNotBlank() },
            req.param("collectionName")?.takeIf { s.category(it) != null }, req.param("order"))
        return Shapes.slice(found, req.intParam("startNum", 0), req.intParam("limit", 20)).map { p ->
            val maker = s.makerOf(p)
            mapOf("campaignId" to p.id, "title" to p.title, "coreMessage" to p.summary, "photoUrl" to Shapes.image(req, p),
                "photoThumbnailUrl" to Shapes.image(req, p), "nickName" to maker.name, "hostName" to maker.name,
                "participationCnt" to p.participants, "totalBackedAmount" to p.amount, "achievementRate" to p.rate,
                "remainingDay" to p.daysLeft, "isOpen" to 1, "userId" to maker.id.toInt(), "categoryName" to s.category(p.category)?.name,
                "categoryCode" to p.category, "linkUrl" to Shapes.link(p), "listCount" to found.size, "advertisement" to p.ad,
                "productType" to Shapes.productType(p), "badgeUrls" to null)
        }
    }
}
