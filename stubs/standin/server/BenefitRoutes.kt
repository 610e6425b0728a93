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
                "subTitle" to b.subtitle, "linkUrl" to b.link, "requiredMinAndroidVersion" to b.requiredVersion, "loginRequired" to (b.couponId != null)))
        }
        return cards
    }

    /**
     * The file of a benefit link (its path with '-' for '/'): a server-driven page for a PAGE benefit (and, under
     * "-complete", the page its coupon button leads to), otherwise the benefit's list, read both as
     * ResponseListTypeBenefit and ResponsePromotionEvent: the list's title, then one promotion per coupon of the
     * benefit's kind, or per project opening soon.
     */
    private fun list(req: Req, name: String): Map<String, Any?> {
        val s = req.store
        val file = name.trim('-')
        fun fileOf(b: Benefit) = b.link.substringBefore('?').trim('/').replace('/', '-')
        s.benefits.firstOrNull { it.kind == "PAGE" && (fileOf(it) == file || "${fileOf(it)}-complete" == file) }?.let { page ->
            return serverDrivenPage(req, page, complete = file.endsWith("-complete"))
        }
        val benefit = s.benefits.firstOrNull { fileOf(it) == file }
            ?: return mapOf("code" to 404, "message" to "No such benefit", "items" to emptyList<Any>(), "isEmptyEvent" to true)
        val coupon = s.coupons.firstOrNull { it.id == benefit.couponId }
        val promos = if (coupon != null) s.coupons.filter { it.downloadable && it.kind == coupon.kind }.map { c ->
            Triple(c.name, "Minimum order ${"%,d".format(c.minOrder)} won", benefit.link) to c.daysLeft
        } else s.find("comingsoon", sort = "open").map { p -> Triple(p.title, p.summary, Shapes.link(p)) to p.openInDays }
        val items = promos.mapIndexed { i, (texts, days) ->
            mapOf("type" to "BENEFIT_PROMOTION", "index" to i + 1, "mainTitle" to texts.first, "subTitle" to texts.second,
                "benefit" to benefit.title, "linkUrl" to texts.third, "imageUrl" to req.own("/standin/img/banner-${benefit.id}.png"),
                "startDate" to promotionDay(-1), "startTime" to "00:00", "endDate" to promotionDay(days), "endTime" to "23:59")
        }
        return mapOf("code" to 200, "message" to null, "screenName" to benefit.title, "title" to benefit.title,
            "isEmptyEvent" to (promos.isEmpty()), "items" to items)
    }

    /** A promotion's day as the app reads it (MM/dd/yyyy). */
    private fun promotionDay(daysFromNow: Int): String =
        java.time.LocalDate.now().plusDays(daysFromNow.toLong()).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))

    /**
     * A PAGE benefit as a server-driven page (header, content, footer of TEXT, IMAGE and BUTTON components): its
     * button downloads the benefit's coupon through the coupon's event and then opens the "-complete" page.
     */
    private fun serverDrivenPage(req: Req, page: Benefit, complete: Boolean): Map<String, Any?> {
        val coupon = req.store.coupons.firstOrNull { it.id == page.couponId }
        fun text(text: String, size: Int, bold: Boolean = false) = mapOf("type" to "TEXT", "text" to text, "textSize" to size,
            "textStyle" to if (bold) "bold" else null, "textColor" to "#212529", "width" to -1,
            "margin" to mapOf("left" to 16, "top" to 12, "right" to 16))
        val header = listOf(text(page.title, 20, bold = true))
        val content = if (complete) listOf(
            text("${coupon?.name} is in your coupons.", 16, bold = true),
            mapOf("type" to "BUTTON", "width" to -1, "height" to 48, "backgroundColor" to "#00B2B2", "strokeColor" to "#00B2B2",
                "textView" to mapOf("type" to "TEXT", "text" to "Back to benefits", "textColor" to "#FFFFFF", "textSize" to 16),
                "margin" to mapOf("left" to 16, "top" to 24, "right" to 16),
                "action" to mapOf("key" to "OPEN_URL", "link" to "/web/benefit/main")),
        ) else listOf(
            mapOf("type" to "IMAGE", "imageUrl" to req.own("/standin/img/banner-${page.id}.png"), "width" to -1, "height" to 160),
            text(page.subtitle, 16),
            text("${coupon?.name}: minimum order ${"%,d".format(coupon?.minOrder ?: 0)} won", 14),
            mapOf("type" to "BUTTON", "width" to -1, "height" to 48, "backgroundColor" to "#00B2B2", "strokeColor" to "#00B2B2",
                "textView" to mapOf("type" to "TEXT", "text" to "Get the coupon", "textColor" to "#FFFFFF", "textSize" to 16),
                "margin" to mapOf("left" to 16, "top" to 24, "right" to 16),
                "action" to mapOf("key" to "REQUEST_API_${coupon?.event}", "link" to "${page.link.substringBefore('?')}/complete?isNative=true")),
        )
        val footer = listOf(text("Valid for ${coupon?.daysLeft} days after download.", 12))
        return mapOf("code" to 200, "message" to "", "items" to mapOf("header" to header, "content" to content, "footer" to footer))
    }
}
