/*
 * Part of the server stand-in (see StandInServer): the home feed and what the home tab loads with
 * it (platform host /main2/..., the CDN's quick menu and shorts files, related and recently viewed
 * projects, videos), computed from the store.
 */
package standin.server

object HomeRoutes {
    /** Cards a page of the home feed carries. */
    const val PAGE_SIZE = 6

    fun register(r: Routes) {
        r.get("/main2/api/v3/main") { req -> curations(req) }
        r.get("/main2/api/v1/main") { req -> curations(req) }
        r.get("/main/quickmenu.json") { req -> quickMenuCard(req, 0) }
        r.get("/main2/api/v1/quickmenu") { req ->
            mapOf("code" to 2000, "data" to req.store.quickMenus.mapIndexed { i, m -> Shapes.quickMenu(req, m, i) })
        }
        r.get("/main2/api/v1/related") { req -> related(req) }
        r.post("/main2/api/v1/recentview") { req -> recentView(req) }
        r.get("/main2/api/v1/banner/mypage") { req ->
            mapOf("data" to req.store.bannersAt("MY_PAGE").map { b -> Shapes.homeBanner(req, b).apply { put("adCreativeId", b.id) } })
        }
        r.get("/main2/api/v1/maker/follow") { req ->
            val makers = req.user?.let { req.store.follows(it) }.orEmpty()
            productList(req, req.store.projects.filter { it.makerId in makers && it.kind != "equity" })
        }
        r.get("/main2/api/v1/store/repeatedPurchase") { req ->
            val liked = req.user?.let { u -> req.store.wishes(u).mapNotNull { req.store.project(it)?.category } }.orEmpty().toSet()
            productList(req, req.store.ofKind("store").filter { it.category in liked }.ifEmpty { req.store.sorted(req.store.ofKind("store"), "popular").take(3) })
        }
        r.post("/keyword/api/v1/keywords") { req ->
            req.store.countSearch(req.param("keyword"))
            Reply(200, null)
        }
        r.get("/main/shortform.json") { req -> shorts(req) }
        r.get("/main2/api/v1/video/shortform") { req -> shorts(req) }
        r.get("/main2/api/v1/video/home") { req -> videoHome(req) }
    }

    /**
     * The home feed (ResponseCuration): the seed's home sections filled from the store, personal
     * picks first for a known user, then paged by `page` ([PAGE_SIZE] cards a page). The next
     * page number comes back in `page`, -1 after the last one.
     */
    fun curations(req: Req): Map<String, Any?> {
        val page = req.intParam("page", 0).coerceAtLeast(0)
        val user = req.user ?: req.param("hashedUserName")?.let { h -> req.store.users.firstOrNull { Store.sha1(it.email.lowercase()) == h.lowercase() } }
        val cards = feed(req, user)
        val slice = Shapes.slice(cards, page * PAGE_SIZE, PAGE_SIZE)
        val last = (page + 1) * PAGE_SIZE >= cards.size
        return linkedMapOf(
            "code" to 2000,
            "data" to slice,
            "page" to if (last) -1 else page + 1,
            "idx" to ((slice.lastOrNull()?.get("index") as? Int) ?: req.intParam("idx", 0)),
            "ai" to (user != null),
        )
    }

    /** Every card of the feed, with running indexes. */
    fun feed(req: Req, user: User?): List<MutableMap<String, Any?>> {
        val s = req.store
        val cards = mutableListOf<MutableMap<String, Any?>>()
        val used = mutableSetOf<Long>()
        fun card(type: String, vararg fields: Pair<String, Any?>) {
            cards += linkedMapOf<String, Any?>("cardType" to type, "index" to cards.size).apply { putAll(fields) }
        }
        fun take(section: HomeSection): List<Project> {
            val list = s.find(section.kind, sort = section.sort).filter { it.id !in used }.take(section.size)
            used += list.map { it.id }
            return list
        }
        for (section in s.home) {
            when (section.card) {
                "QUICK_MENU" -> card("QUICK_MENU", "menus" to s.quickMenus.mapIndexed { i, m -> Shapes.quickMenu(req, m, i) })
                "CARD_BANNER_CAROUSEL" -> card(section.card, "banners" to s.bannersAt(section.group ?: "HOME_CAROUSEL").map { Shapes.homeBanner(req, it) })
                "CARD_BANNER_RECTANGLE" -> s.bannersAt(section.group ?: "HOME_RECTANGLE").forEach { card(section.card, "banner" to Shapes.homeBanner(req, it)) }
                "CURATION_RANKING" -> {
                    card(section.card, "title" to section.title,
                        "list" to s.find(section.kind, sort = section.sort).take(section.size).map { Shapes.product(req, it) },
                        "ads" to s.find(section.kind).filter { it.ad }.take(1).map { Shapes.product(req, it) })
                    if (user != null) personal(req, user)?.let { (title, list) ->
                        card("CURATION_PROJECT", "title" to title, "projects" to list.map { Shapes.product(req, it) }, "tooltip" to null)
                    }
                }
                "CARD_REWARD" -> take(section).forEach { card(section.card, "isAd" to it.ad, "reward" to Shapes.homeFunding(req, it), "cardVersion" to 1, "cardLabel" to null) }
                "CARD_COMING_SOON" -> take(section).forEach { card(section.card, "isAd" to it.ad, "comingSoon" to Shapes.homeComingSoon(req, it), "cardVersion" to 1, "cardLabel" to null) }
                "CARD_PREORDER" -> take(section).forEach { card(section.card, "isAd" to it.ad, "reward" to Shapes.homePreorder(req, it), "cardVersion" to 1, "cardLabel" to null) }
                "CARD_STORE" -> take(section).forEach { card(section.card, "isAd" to it.ad, "store" to Shapes.homeStore(req, it), "cardVersion" to 1, "cardLabel" to null) }
                "CURATION_PROJECT", "CURATION_STORE" -> card(section.card, "title" to section.title, "tooltip" to null,
                    "projects" to s.find(section.kind, sort = section.sort).take(section.size).map { Shapes.product(req, it) })
                "CURATION_FUNDING" -> card(section.card, "title" to (section.title ?: ""), "tooltip" to null,
                    "fundings" to s.find(section.kind, sort = section.sort).take(section.size).map { Shapes.product(req, it) })
                "CURATION_SHORTS" -> if (s.videos.any { it.kind == "short" }) card(section.card, "title" to (section.title ?: ""))
                "CURATION_RECENT", "CARD_RECENT_SEARCH" -> card(section.card)
                "CARD_COLLECTION" -> card(section.card, "group" to (section.group ?: "HOME_COLLECTION"), "collections" to collections(req))
            }
        }
        return cards
    }

    /** Picks for a user: unwished projects in the categories they are interested in or wished for. */
    private fun personal(req: Req, user: User): Pair<String, List<Project>>? {
        val s = req.store
        val wished = s.wishes(user)
        val categories = user.interests + wished.mapNotNull { s.project(it)?.category }
        val list = s.sorted(s.projects.filter { it.category in categories && it.id !in wished && it.kind != "equity" }, "popular").take(6)
        return if (list.isEmpty()) null else "Picked for ${user.nickname}" to list
    }

    /** One collection a category that has projects of two kinds or more (CollectionCard). */
    private fun collections(req: Req): List<Map<String, Any?>> {
        val s = req.store
        return s.categories.mapNotNull { c ->
            val funding = s.find("funding", category = c.code, sort = "popular")
            val store = s.find("store", category = c.code, sort = "popular")
            val soon = s.find("comingsoon", category = c.code, sort = "open")
            val (type, list) = listOf("REWARD" to funding, "STORE" to store, "COMING_SOON" to soon).maxByOrNull { it.second.size } ?: return@mapNotNull null
            if (funding.size + store.size + soon.size < 2 || list.isEmpty()) return@mapNotNull null
            linkedMapOf(
                "collectionNo" to c.code.filter { it.isDigit() }.toLong(),
                "type" to type,
                "mainCopy" to c.name,
                "subCopy" to c.description,
                "imageUrl" to req.own("/standin/img/collection-${c.code}.png"),
                "linkUrl" to "/web/wreward/category/${c.code}",
                when (type) { "REWARD" -> "rewards"; "STORE" -> "stores"; else -> "rewardComingSoons" } to list.map { Shapes.product(req, it) },
            )
        }
    }

    /** The quick menu as one home card (the CDN's default quick menu file). */
    fun quickMenuCard(req: Req, index: Int) = linkedMapOf(
        "cardType" to "QUICK_MENU",
        "index" to index,
        "menus" to req.store.quickMenus.mapIndexed { i, m -> Shapes.quickMenu(req, m, i) },
    )

    /** Projects like the given one: same category first, then same kind, never itself. */
    private fun related(req: Req): Map<String, Any?> {
        val s = req.store
        val id = req.longParam("id")
        val p = id?.let { s.project(it) } ?: return mapOf("code" to 4000, "messsage" to "unknown project", "data" to emptyList<Any>())
        val list = (s.sorted(s.projects.filter { it.category == p.category }, "popular") + s.sorted(s.ofKind(p.kind), "popular"))
            .distinct().filter { it.id != p.id && it.kind != "equity" }.take(10)
        return mapOf("code" to 2000, "data" to list.map { Shapes.product(req, it) })
    }

    /** The recently viewed projects the app names in the body, in its order, at most `size`. */
    private fun recentView(req: Req): Map<String, Any?> {
        val ids = (req.json as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("id") as? Double }.map { it.toLong() }
        val size = req.intParam("size", ids.size)
        return mapOf("data" to ids.mapNotNull { req.store.project(it) }.take(size).map { Shapes.product(req, it) })
    }

    private fun productList(req: Req, list: List<Project>) =
        mapOf("code" to 2000, "data" to list.map { Shapes.product(req, it) })

    /** A video or short with its projects (ShortFormDataResponse / VideoYoutubeDataResponse). */
    fun video(req: Req, v: Video, priority: Int): Map<String, Any?> {
        val s = req.store
        return linkedMapOf(
            "title" to v.title,
            "youtubeId" to v.youtubeId,
            "thumbnailUrl" to req.own("/standin/img/video-${v.id}.png"),
            "displayTag" to v.tag,
            "priority" to priority,
            "projects" to v.projectIds.mapNotNull { s.project(it) }.map { p ->
                linkedMapOf(
                    "id" to p.id, "type" to Shapes.productType(p), "title" to p.title,
                    "thumbnailUrl" to Shapes.image(req, p), "landingUrl" to Shapes.link(p),
                    "makerName" to s.makerOf(p).name, "achievementRate" to p.rate.toLong(),
                    "closingDate" to if (p.daysLeft > 0) java.time.Instant.now().toEpochMilli() + p.daysLeft * 86_400_000L else null,
                    "wadizOnly" to ("wadiz_only" in p.labels), "storeLabels" to p.labels,
                    "shippingChargePolicy" to if (p.freeShipping) "FREE" else "PAID",
                    "signaturePrice" to s.salePrice(p), "satisfactionScore" to p.satisfaction, "satisfactionCount" to p.reviews,
                    "categoryName" to s.category(p.category)?.name, "hashTag" to p.keywords, "badgeUrls" to null,
                )
            },
        )
    }

    private fun shorts(req: Req) = req.store.videos.filter { it.kind == "short" }.sortedByDescending { it.views }
        .mapIndexed { i, v -> video(req, v, i) }

    /** The video tab (VideoMainModel cards): the key visual (the most viewed videos), a shorts row, then the videos. */
    private fun videoHome(req: Req): List<Map<String, Any?>> {
        val s = req.store
        val cards = mutableListOf<Map<String, Any?>>()
        val videos = s.videos.filter { it.kind == "video" }
        if (videos.isNotEmpty()) cards += mapOf("index" to cards.size, "type" to "videoHomeSydaTra", "title" to "", "videos" to videos.sortedByDescending { it.views }.mapIndexed { i, v -> video(req, v, i) })
        val shorts = s.videos.filter { it.kind == "short" }
        if (shorts.isNotEmpty()) cards += mapOf("index" to cards.size, "type" to "videoHomeCurationShorts", "title" to "Shorts", "videos" to shorts.mapIndexed { i, v -> video(req, v, i) })
        if (videos.isNotEmpty()) cards += mapOf("index" to cards.size, "type" to "videoHomeCurationVideos", "title" to "Maker stories", "videos" to videos.mapIndexed { i, v -> video(req, v, i) })
        return cards
    }
}
