/*
 * Part of the server stand-in (see StandInServer): the project lists (funding, coming soon,
 * pre-order, store), their categories, search (integrated search, search home, related keywords,
 * popular keywords and tags) and the ad sections, each narrowed by the request's keyword and
 * category, sorted by its order and paged by its start and size.
 */
package standin.server

object CatalogRoutes {

    fun register(r: Routes) {
        r.post("/api/search/funding") { req -> list(req, "funding", "status" to 200) }
        r.post("/api/search/fundingSoon") { req -> list(req, "comingsoon", "status" to 200, "message" to null) }
        r.post("/api/search/preorder") { req -> list(req, "preorder", "status" to 200, "message" to null) }
        r.post("/api/search/store") { req -> storeList(req) }
        r.get("/api/search/funding/categories") { req -> categories(req, "funding") }
        r.get("/api/search/fundingSoon/categories") { req -> categories(req, "comingsoon") }
        r.get("/api/search/preorder/categories") { req -> categories(req, "preorder") }
        r.get("/api/search/store/categories") { req -> categories(req, "store") }

        r.get("/api/search/categories") { req -> categoryTree(req) }
        r.get("/api/search/categories/service-home") { req -> serviceHome(req) }
        r.post("/api/search/v2/integrate") { req -> integrate(req) }
        r.get("/api/search/v2/home") { req -> searchHome(req) }
        r.get("/search/home-v2.json") { req -> searchHome(req) }
        r.get("/related-keyword") { req -> relatedKeywords(req) }
        r.get("/api/search/popular/keyword") { req -> mapOf("data" to req.store.popularKeywords()) }
        r.get("/api/search/popular/hashtag/{type}") { req -> mapOf("data" to req.store.keywords.hashtags) }

        r.get("/wad/sections") { req ->
            val codes = req.param("sectionCodes").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            mapOf("data" to codes.associateWith { code -> adSection(req, code) })
        }
        r.get("/api/friends/activities") { req ->
            val user = req.user
            val count = user?.let { req.store.follows(it).size } ?: 0
            mapOf("status" to 200, "message" to "", "data" to mapOf("friend" to mapOf("count" to count, "activityCount" to count), "isVisitedBefore" to (user != null)))
        }
    }

    private fun kindOf(serviceType: String?) = when (serviceType?.uppercase()) {
        "FUNDING" -> "funding"; "PREORDER" -> "preorder"; "STORE" -> "store"; "COMING_SOON" -> "comingsoon"
        else -> null
    }

    /** A page of one kind's list rows, narrowed by keyword and category, sorted by order. */
    private fun list(req: Req, kind: String, vararg envelope: Pair<String, Any?>): Map<String, Any?> {
        req.store.countSearch(req.param("keyword"))
        val found = req.store.find(kind, req.param("keyword"), req.param("categoryCode"), sortOf(kind, req.param("order")))
        val start = req.intParam("startNum", 0)
        val page = Shapes.slice(found, start, req.intParam("limit", 48))
        return linkedMapOf<String, Any?>(*envelope).apply {
            put("data", mapOf("count" to found.size, "list" to page.map { Shapes.listRow(req, it) }))
        }
    }

    private fun sortOf(kind: String, order: String?) = when {
        kind == "comingsoon" && order == "imminent" -> "open"
        kind == "comingsoon" && order == "postFeed" -> "popular"
        order == "support" -> "popular"
        else -> order
    }

    /** The store list: categoryAndLabels holds category codes and store labels (wa_delivery...). */
    private fun storeList(req: Req): Map<String, Any?> {
        val s = req.store
        val filters = req.params("categoryAndLabels")
        val codes = filters.filter { f -> s.categories.any { it.code == f } }
        val labels = filters - codes.toSet()
        val waDelivery = req.param("isWaDelivery")?.toBoolean() == true
        val found = s.find("store", sort = req.param("order")).filter { p ->
            (codes.isEmpty() || p.category in codes) && p.labels.containsAll(labels) && (!waDelivery || "wa_delivery" in p.labels)
        }
        val page = Shapes.slice(found, req.intParam("startNum", 0), req.intParam("limit", 48))
        return mapOf("status" to 200, "data" to mapOf("count" to found.size, "list" to page.map { Shapes.listRow(req, it) }))
    }

    /** ResponseCategoryDto: the categories that have the service, with how many projects each. */
    private fun categories(req: Req, kind: String): Map<String, Any?> {
        val s = req.store
        val list = s.categories.filter { kind in it.services }.map { c ->
            mapOf("code" to c.code, "name" to c.name, "imageUrl" to req.own("/standin/img/collection-${c.code}.png"),
                "description" to "${s.find(kind, category = c.code).size} projects")
        }
        return mapOf("status" to 200, "message" to null, "data" to list)
    }

    private fun categoryInfo(req: Req, c: Category) = linkedMapOf<String, Any?>(
        "categoryCode" to c.code, "categoryName" to c.name,
        "activeImageUrl" to req.own("/standin/img/collection-${c.code}.png"),
        "inactiveImageUrl" to req.own("/standin/img/menu-${c.code}.png"),
        "parentCategoryCode" to null, "children" to emptyList<Any>(),
    )

    /** CategoryDTO: the categories of a service type (all for ALL), or the one asked for. */
    private fun categoryTree(req: Req): Map<String, Any?> {
        val kind = kindOf(req.param("serviceType"))
        val code = req.param("categoryCode")
        val list = req.store.categories.filter { c -> (kind == null && "equity" !in c.services || kind in c.services) && (code == null || c.code == code) }
        return mapOf("status" to 200, "message" to "", "data" to list.map { categoryInfo(req, it) })
    }

    private fun serviceHome(req: Req): Map<String, Any?> {
        val kind = kindOf(req.param("type"))
        val list = req.store.categories.filter { c -> kind == null && "equity" !in c.services || kind in c.services }
        return mapOf("status" to 200, "message" to "", "data" to list.map { categoryInfo(req, it).apply { put("isLabel", false) } })
    }

    /**
     * Integrated search (ResponseSearchResult): ITEM cards for the projects matching keyword or
     * curated tag, category and product type, after the offset in the cursor.
     */
    private fun integrate(req: Req): Map<String, Any?> {
        val s = req.store
        val keyword = listOfNotNull(req.param("keyword"), req.param("curatedTag")).joinToString(" ")
        s.countSearch(req.param("keyword"))
        val kind = when (req.param("productType")?.uppercase()) {
            "REWARD", "FUNDING" -> "funding"; "PREORDER" -> "preorder"; "STORE" -> "store"; "COMING_SOON" -> "comingsoon"
            else -> null
        }
        val found = s.find(kind, keyword, req.param("categoryCode")).filter { it.kind != "equity" }
        val cursor = (((req.json as? Map<*, *>)?.get("cursor") as? List<*>).orEmpty())
            .mapNotNull { it as? Map<*, *> }.firstOrNull { it["field"] == "offset" }?.get("value")?.toString()?.toIntOrNull() ?: 0
        val size = req.intParam("size", 48)
        val page = Shapes.slice(found, cursor, size)
        val last = cursor + size >= found.size
        return mapOf("data" to mapOf(
            "contents" to page.map { mapOf("cardType" to "ITEM", "content" to searchProject(req, it)) },
            "cursor" to listOf(mapOf("field" to "offset", "value" to (cursor + page.size).toString())),
            "size" to page.size,
            "isLast" to last,
        ))
    }

    /** BaseSearchResultProject: SearchResultFunding, SearchResultComingSoon or SearchResultStore. */
    private fun searchProject(req: Req, p: Project): Map<String, Any?> {
        val row = Shapes.searchCard(req, p).toMutableMap()
        row["campaignId"] = p.id
        row["isEnded"] = false
        row["ad"] = if (p.ad) mapOf("sectionCode" to "SEARCH", "isAd" to true, "acid" to p.id.toInt(), "mainCopy" to p.title) else null
        return row
    }

    /** The search home cards: recommended tags, recent searches, category filter, popular keywords. */
    private fun searchHome(req: Req): Map<String, Any?> {
        val s = req.store
        return mapOf("status" to 200, "data" to listOf(
            mapOf("index" to 0, "cardType" to "RECOMMENDED_TAGS", "cardName" to "Try these",
                "searchOptions" to (s.keywords.recommended + s.keywords.hashtags).map { mapOf("title" to it, "curatedTag" to it, "emoji" to "#", "advertisement" to false) }),
            mapOf("index" to 1, "cardType" to "RECENTLY_SEARCHED_KEYWORDS", "cardName" to "Recent searches"),
            mapOf("index" to 2, "cardType" to "CATEGORY_FILTER", "cardName" to "Categories",
                "categoryFilters" to s.categories.filter { "equity" !in it.services }.map { categoryInfo(req, it) }),
            mapOf("index" to 3, "cardType" to "POPULAR_KEYWORDS", "cardName" to "Popular now",
                "keywords" to s.popularKeywords().take(10).map { mapOf("keyword" to it, "advertisement" to false) }),
        ))
    }

    /** Keywords that go with the one typed: the words of the projects it finds, then popular ones. */
    private fun relatedKeywords(req: Req): List<String> {
        val typed = req.param("keyword")?.trim().orEmpty()
        if (typed.isEmpty()) return emptyList()
        val s = req.store
        val fromProjects = s.find(null, typed).flatMap { it.keywords }
        val starting = (s.projects.flatMap { it.keywords } + s.keywords.popular).filter { it.startsWith(typed, true) }
        return (starting + fromProjects).distinct().filter { !it.equals(typed, true) }.take(10)
    }

    /** AdSectionDto rows for a section code (the banners placed there). */
    private fun adSection(req: Req, code: String): List<Map<String, Any?>> =
        req.store.banners.filter { it.place.equals(code, true) || code.contains(it.place, true) }.map { b ->
            mapOf("sectionCode" to code, "imageUrl" to req.own("/standin/img/banner-${b.id}.png"), "linkUrl" to b.link,
                "mainCopy" to b.title, "subCopy" to b.subtitle, "bgColor" to "#EEF7F7", "isAd" to b.ad, "projectId" to 0)
        }
}
