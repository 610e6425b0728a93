/*
 * Part of the server stand-in (see StandInServer): the main API (public-api host /main/...:
 * display ads, trends, early birds, featured collections, rankings, recommendations, store
 * recommendations, the feed), the advertise host's banners, the analytics host's hits and the
 * CDN's maker banner and intro files, computed from the store.
 */
package standin.server

object MainRoutes {

    fun register(r: Routes) {
        r.get("/main/display-ads/{codes}") { req ->
            when (val codes = req.path("codes")) {
                "sydatra", "MPB", "event", "marketing" -> displayAds(req, when (codes) {
                    "sydatra" -> "SYDATRA"; "MPB" -> "POPUP"; else -> req.param("exposureLocationType") ?: "EVENT"
                })
                else -> mapOf("code" to "200", "message" to "", "data" to mapOf("displayAdsMap" to codes.split(',').associateWith { adList(req, it) }))
            }
        }
        r.get("/main/info/{sectionCode}") { req -> displayAds(req, req.path("sectionCode")) }

        r.get("/main/trending/like") { req -> campaigns(req, req.store.projects.filter { it.kind != "store" }.sortedByDescending { req.store.wishCount(it.id) * 1000 + it.participants }) }
        r.get("/main/trending/hot") { req -> campaigns(req, req.store.find("funding", sort = "rate")) }
        r.get("/main/trending/debut") { req -> campaigns(req, req.store.find("funding", sort = "recent")) }
        r.get("/main/trending/supported") { req -> campaigns(req, req.store.find("funding", sort = "popular")) }
        r.get("/main/earlybird/coming-soon") { req -> campaigns(req, req.store.find("comingsoon", sort = "open")) }
        r.get("/main/earlybird/popular") { req -> campaigns(req, req.store.find("comingsoon", sort = "popular")) }
        r.get("/main/recommendation/ranking/reward") { req -> campaigns(req, req.store.find("funding", sort = "popular").take(10)) }
        r.get("/main/recommendation/ranking/equity") { req -> campaigns(req, req.store.find("equity", sort = "popular").take(10)) }
        r.get("/main/recommendation/personal/like/campaign") { req -> campaigns(req, personal(req, "funding")) }
        r.get("/main/recommendation/personal/funding/campaign") { req -> campaigns(req, personal(req, "funding")) }
        r.get("/main/featured/reward") { req -> featured(req, listOf("funding", "comingsoon")) }
        r.get("/main/featured/equity") { req -> featured(req, listOf("equity")) }
        r.get("/main/recommendation/personal/funding/featured") { req -> featured(req, listOf("funding")) }
        r.get("/main/recommendation/personal/like/featured") { req -> featured(req, listOf("funding", "store")) }
        r.post("/main/campaign/rate") { req ->
            val ids = (((req.json as? Map<*, *>)?.get("campaigns") as? List<*>).orEmpty()).mapNotNull { ((it as? Map<*, *>)?.get("id") as? Double)?.toLong() }
            campaigns(req, ids.mapNotNull { req.store.project(it) })
        }
        r.get("/main/v1/store/recommendation") { req -> storeProjects(req, personal(req, "store")) }
        r.get("/main/v1/store/ranking") { req -> storeProjects(req, req.store.find("store", sort = "popular")) }
        r.post("/main/v1/store/participants") { req ->
            val ids = (req.json as? List<*>).orEmpty().mapNotNull { (it as? Double)?.toLong() }.toSet()
            storeProjects(req, req.store.ofKind("store").filter { it.id in ids || req.store.makerOf(it).corpNo in ids })
        }
        r.post("/main/v2/recommendation/feed") { req -> feed(req) }
        r.post("/web/main/v2/recommendation/social") { req ->
            // the other users and what they wished for, most recent first
            val s = req.store
            mapOf("data" to mapOf("recommendations" to s.users.filter { it.id != req.user?.id }.mapNotNull { u ->
                val list = s.wishes(u).mapNotNull { s.project(it) }
                if (list.isEmpty()) null else mapOf("encUserId" to u.encUserId, "userName" to u.nickname,
                    "photoUrl" to req.own("/standin/img/user-${u.id}.png"), "campaigns" to list.map { MyPageRoutes.campaign(req, it) })
            }))
        }
        r.get("/web/reward/api/collections/keywords/categorybanner") { req ->
            val code = req.param("categoryCode") ?: req.param("keyword")
            val c = req.store.category(code)
            val b = req.store.bannersAt("CATEGORY").firstOrNull { c == null || it.link.endsWith(c.code) }
                ?: return@get mapOf("status" to "404", "message" to "No banner", "data" to null)
            mapOf("status" to "200", "message" to null, "data" to mapOf("collectionNo" to b.id.toInt(), "keyword" to (c?.code ?: code ?: ""),
                "title" to b.title, "photoUrl1" to req.own("/standin/img/banner-${b.id}.png"), "photoUrl2" to null, "isUsed" to true))
        }
        r.get("/web/reward/api/makers/my/summations/campaigns") { req ->
            val user = req.requireUser()
            val list = user.makerId?.let { id -> req.store.projects.filter { it.makerId == id } }.orEmpty()
            mapOf("timestamp" to java.time.Instant.now().toEpochMilli(), "status" to 200, "message" to "", "data" to mapOf(
                "allQty" to list.size, "beforeProgressQty" to list.count { it.kind == "comingsoon" },
                "inProgressQty" to list.count { it.kind != "comingsoon" }, "endOfProgressQty" to 0))
        }

        // advertise host (/api/v1/ad/host/...)
        r.get("/api/v1/ad/host/sydatra") { req -> adBanners(req, "SYDATRA") }
        r.get("/api/v1/ad/host/event") { req -> adBanners(req, "EVENT") }

        // analytics host: hits are taken and dropped
        r.get("/add") { Shapes.ok() }
        r.post("/add") { Shapes.ok() }
        r.get("/collect") { Reply(200, null) }
        r.post("/collect") { Reply(200, null) }

        // CDN: the maker dialog's collection banners
        r.get("/app/projectOpenBanner.json") { req ->
            mapOf("banners" to req.store.banners.filter { it.place == "EVENT" || it.place == "SYDATRA" }.map { b ->
                mapOf("id" to b.id, "thumbnail" to req.own("/standin/img/banner-${b.id}.png"), "title" to b.title, "link" to b.link,
                    "exposureDate" to mapOf("startDate" to Store.day(-7), "endDate" to Store.day(30)))
            })
        }

        // CDN: the intro's splash pictures (IntroConfig, the file the remote config's intro url names): the banners placed
        // at INTRO, shown from yesterday for the coming month
        r.get("/app/intro/intro.json") { req ->
            mapOf("introDataList" to req.store.bannersAt("INTRO").map { b ->
                mapOf("date" to mapOf("startDay" to Store.day(-1).take(10).replace("-", ""), "endDay" to Store.day(30).take(10).replace("-", ""),
                    "startTime" to null, "endTime" to null),
                    "imageName" to b.title, "imageUrl" to req.own("/standin/img/banner-${b.id}.png"), "backgroundColor" to "#FFFFFF",
                    "seconds" to "2", "priority" to 1)
            })
        }
    }

    /** Projects of a kind in the categories the user cares about, else the popular ones. */
    private fun personal(req: Req, kind: String): List<Project> {
        val s = req.store
        val user = req.user ?: req.param("hashedUserName")?.let { h -> s.users.firstOrNull { Store.sha1(it.email.lowercase()) == h.lowercase() } }
        val liked = user?.let { u -> u.interests + s.wishes(u).mapNotNull { s.project(it)?.category } }.orEmpty()
        val all = s.find(kind, sort = "popular")
        return (all.filter { it.category in liked } + all).distinct().take(8)
    }

    private fun campaigns(req: Req, list: List<Project>) =
        mapOf("data" to mapOf("campaigns" to list.map { MyPageRoutes.campaign(req, it) }, "myCampaignsCount" to 0))

    private fun displayAd(req: Req, b: Banner, seq: Int) = mapOf(
        "type" to "IMAGE", "url" to req.own("/standin/img/banner-${b.id}.png"), "seq" to seq, "isAd" to b.ad,
        "content" to mapOf("link" to mapOf("url" to b.link, "text" to b.title), "copy" to mapOf("main" to b.title, "sub" to b.subtitle),
            "color" to "#EEF7F7", "clip" to mapOf("url" to "")),
    )

    private fun adList(req: Req, place: String) = req.store.banners.filter { it.place.equals(place, true) }.mapIndexed { i, b -> displayAd(req, b, i) }

    private fun displayAds(req: Req, place: String) =
        mapOf("code" to "200", "message" to "", "data" to mapOf("displayAds" to adList(req, place)))

    /** One featured collection a category with projects of the kinds, newest first. */
    private fun featured(req: Req, kinds: List<String>): Map<String, Any?> {
        val s = req.store
        val list = s.categories.mapNotNull { c ->
            val projects = s.sorted(s.projects.filter { it.category == c.code && it.kind in kinds }, "recent")
            if (projects.isEmpty()) null else mapOf(
                "id" to c.code.filter { it.isDigit() }.toLong(),
                "copy" to mapOf("main" to c.name, "sub" to c.description),
                "image" to req.own("/standin/img/collection-${c.code}.png"),
                "isComingSoon" to projects.all { it.kind == "comingsoon" },
                "link" to mapOf("url" to "/web/wreward/category/${c.code}", "text" to c.name),
                "campaigns" to projects.map { MyPageRoutes.campaign(req, it) },
                "type" to kinds.first().uppercase(),
            )
        }
        return mapOf("code" to "200", "message" to "", "data" to mapOf("featuredList" to list))
    }

    private fun storeProjects(req: Req, list: List<Project>): Map<String, Any?> {
        val s = req.store
        return mapOf("code" to "200", "message" to "", "data" to mapOf("projects" to list.map { p ->
            mapOf("id" to p.id, "title" to p.title, "participants" to p.participants.toLong(), "thumbnail" to Shapes.image(req, p),
                "category" to mapOf("code" to p.category, "name" to (s.category(p.category)?.name ?: "")),
                "wadizOnly" to ("wadiz_only" in p.labels), "satisfactionScore" to p.satisfaction, "satisfactionCount" to p.reviews,
                "shippingChargePolicy" to if (p.freeShipping) "FREE" else "PAID", "signaturePrice" to s.salePrice(p),
                "stockStatus" to "IN_STOCK", "storeLabels" to p.labels, "makerName" to s.makerOf(p).name,
                "mainCategoryName" to s.category(p.category)?.name, "categoryCode" to p.category, "badgeUrls" to null)
        }))
    }

    /**
     * The home feed: a PROJECT_OPEN entry a funding or pre-order project (by its maker) and a
     * SATISFACTION entry a store product a user wished for, newest first, after the cursor's id,
     * [limit] a page.
     */
    private fun feed(req: Req): Map<String, Any?> {
        val s = req.store
        val me = req.user
        val follows = me?.let { s.follows(it) }.orEmpty()
        class Entry(val id: String, val type: String, val p: Project, val daysAgo: Int, val author: Map<String, Any?>, val comment: String)
        val entries = (s.projects.filter { it.kind == "funding" || it.kind == "preorder" }.map { p ->
            val m = s.makerOf(p)
            Entry("open-${p.id}", "PROJECT_OPEN", p, p.startedDaysAgo, mapOf("nickName" to m.name, "profileImageUrl" to req.own("/standin/img/maker-${m.id}.png"),
                "followerCount" to m.followers, "following" to (m.id in follows), "encUserId" to m.id, "userId" to m.id), p.summary)
        } + s.users.filter { it.id != me?.id }.flatMap { u ->
            s.wishes(u).mapNotNull { s.project(it) }.filter { it.kind == "store" }.map { p ->
                Entry("review-${u.id}-${p.id}", "SATISFACTION", p, 1, mapOf("nickName" to u.nickname, "profileImageUrl" to req.own("/standin/img/user-${u.id}.png"),
                    "followerCount" to 0, "following" to false, "encUserId" to u.encUserId, "userId" to u.id), "Good ${p.title.lowercase()}, as described.")
            }
        }).sortedBy { it.daysAgo }
        val body = req.json as? Map<*, *>
        val after = ((body?.get("cursor") as? Map<*, *>)?.get("id") as? String)
        val limit = ((body?.get("limit") as? Double)?.toInt() ?: 10).coerceAtLeast(1)
        val start = after?.let { a -> entries.indexOfFirst { it.id == a } + 1 } ?: 0
        val page = Shapes.slice(entries, start, limit)
        return mapOf("code" to "200", "message" to "", "data" to mapOf("status" to 200, "data" to mapOf(
            "last" to (start + limit >= entries.size),
            "list" to page.map { e ->
                val p = e.p
                e.author + mapOf(
                    "id" to e.id, "feedType" to e.type, "comment" to e.comment, "registered" to Store.day(-e.daysAgo), "updated" to null,
                    "campaignId" to p.id.toInt(), "campaignLandingUrl" to Shapes.link(p), "campaignType" to Shapes.productType(p),
                    "campaign" to mapOf("campaignId" to p.id, "campaignType" to Shapes.productType(p), "title" to p.title, "photoUrl" to Shapes.image(req, p),
                        "achievementRate" to p.rate, "participationDisplay" to p.participants, "remainingDay" to p.daysLeft,
                        "satisfactionCount" to p.reviews, "satisfactionScore" to p.satisfaction, "signaturePrice" to s.salePrice(p),
                        "shippingChargePolicy" to if (p.freeShipping) "FREE" else "PAID", "totalBackedAmount" to p.amount.toInt()),
                    "hasMembership" to false, "reviewImageList" to emptyList<String>(),
                    "satisfactionAverage" to if (e.type == "SATISFACTION") p.satisfaction else null, "userStatus" to "NM",
                )
            },
        )))
    }

    /** AdvertiseBannerModel rows for the banners placed at the advertise code. */
    private fun adBanners(req: Req, place: String): Map<String, Any?> {
        val code = req.param("code") ?: place
        val list = req.store.banners.filter { it.place.equals(place, true) || it.place.equals(code, true) }
        return mapOf("code" to "200", "message" to "", "data" to mapOf("ads" to list.map { b ->
            val p = req.store.find("funding", b.title).firstOrNull()
            mapOf("campaignId" to (p?.id ?: 0L), "acid" to b.id, "type" to "IMAGE", "mainCopy" to b.title, "subCopy" to b.subtitle,
                "url" to b.link, "photoUrl" to req.own("/standin/img/banner-${b.id}.png"), "advertisement" to b.ad,
                "color" to "#EEF7F7", "cta" to "See more", "t" to "ad-${b.id}")
        }))
    }
}
