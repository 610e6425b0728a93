/*
 * Part of the server stand-in (see StandInServer): the benefit tab's files (the CDN's benefit home
 * and the per-benefit lists the app turns a benefit link into) and the experience list, built
 * from the store's benefits, coupons and coming-soon projects.
 */
package standin.server

object BenefitRoutes {

    fun register(r: Routes) {
        r.get("/app/web-benefit-main.json") { req -> home(req) }
        // A benefit link's list: the app asks for /app/<link path with '-' for '/'>.json.
        r.get("/app/{name}") { req -> list(req, req.path("name").removeSuffix(".json")) }
        r.get("/web/reward/api/comingsoons") { req ->
            val list = req.store.find("comingsoon", sort = "open").take(6)
            mapOf("status" to 200, "message" to null, "data" to list.map { p ->
                mapOf("id" to p.id, "type" to Shapes.productType(p), "title" to p.title, "thumbnailUrl" to Shapes.image(req, p),
                    "landingUrl" to Shapes.link(p), "makerName" to req.store.makerOf(p).name,
                    "categoryName" to req.store.category(p.category)?.name, "hashTag" to p.keywords)
            })
        }
    }

    /** The benefit home cards (BenefitHomeModel by cardType): a benefit list item per benefit. */
    private fun home(req: Req): List<Map<String, Any?>> {
        val s = req.store
        val cards = mutableListOf<Map<String, Any?>>()
        fun card(type: String, vararg fields: Pair<String, Any?>) {
            cards += linkedMapOf<String, Any?>("cardType" to type, "index" to cards.size).apply { putAll(fields) }
        }
        card("benefit_statusbar", "backgroundColor" to "#00B2B2")
        s.bannersAt("EVENT").firstOrNull()?.let { b ->
            card("benefit_sydatra", "backgroundColor" to "#00B2B2", "imageUrl" to req.own("/standin/img/banner-${b.id}.png"), "lottieUrl" to emptyList<String>())
        }
        card("benefit_userInfo", "backgroundColor" to "#00B2B2", "cardBackgroundColor" to "#66000000")
        card("benefit_supporter_club")
        s.benefits.forEach { b ->
            card("benefit_itemList", "data" to mapOf("iconUrl" to req.own("/standin/img/menu-${b.id}.png"), "mainTitle" to b.title,
                "subTitle" to b.subtitle, "linkUrl" to b.link, "requiredMinAndroidVersion" to null, "loginRequired" to (b.couponId != null)))
        }
        return cards
    }

    /**
     * A benefit list (read both as ResponseListTypeBenefit and ResponsePromotionEvent): a header,
     * then one promotion a coupon of the benefit's kind, or a project opening soon.
     */
    private fun list(req: Req, name: String): Map<String, Any?> {
        val s = req.store
        val benefit = s.benefits.firstOrNull { it.link.trim('/').replace('/', '-') == name.trim('-') }
            ?: return mapOf("code" to 404, "message" to "No such benefit", "items" to emptyList<Any>(), "isEmptyEvent" to true)
        val items = mutableListOf<Map<String, Any?>>()
        items += mapOf("type" to "BENEFIT_HEADER", "index" to 0, "thumbnailUrl" to req.own("/standin/img/banner-${benefit.id}.png"),
            "mainTitle" to mapOf("text" to benefit.title), "subTitle" to mapOf("text" to benefit.subtitle))
        val coupon = s.coupons.firstOrNull { it.id == benefit.couponId }
        val promos = if (coupon != null) s.coupons.filter { it.downloadable && it.kind == coupon.kind }.map { c ->
            Triple(c.name, "Minimum order ${"%,d".format(c.minOrder)} won", benefit.link) to c.daysLeft
        } else s.find("comingsoon", sort = "open").map { p -> Triple(p.title, p.summary, Shapes.link(p)) to p.openInDays }
        promos.forEachIndexed { i, (texts, days) ->
            items += mapOf("type" to "BENEFIT_PROMOTION", "index" to i + 1, "mainTitle" to texts.first, "subTitle" to texts.second,
                "benefit" to benefit.title, "linkUrl" to texts.third, "imageUrl" to req.own("/standin/img/banner-${benefit.id}.png"),
                "startDate" to Store.day(-1).substring(0, 10), "startTime" to "00:00", "endDate" to Store.day(days).substring(0, 10), "endTime" to "23:59")
        }
        return mapOf("code" to 200, "message" to null, "screenName" to benefit.title, "title" to benefit.title,
            "isEmptyEvent" to (promos.isEmpty()), "items" to items)
    }
}
