/*
 * Part of the server stand-in (see StandInServer): the store's projects, banners and users written
 * in the JSON shapes the app's DTOs read (com/lornera/wadiz/network/dto and the models they name).
 */
package standin.server

object Shapes {

    fun productType(p: Project): String = when (p.kind) {
        "funding" -> "REWARD"
        "preorder" -> "PREORDER"
        "comingsoon" -> "COMING_SOON"
        "store" -> "STORE"
        else -> "EQUITY"
    }

    fun link(p: Project): String = when (p.kind) {
        "comingsoon" -> "/web/wcomingsoon/rwd/${p.id}"
        "store" -> "/web/store/detail/${p.id}"
        "equity" -> "/web/equity/campaign/${p.id}"
        else -> "/web/campaign/detail/${p.id}"
    }

    fun image(req: Req, p: Project): String = req.own("/standin/img/${p.kind}-${p.id}.png")

    /** Fields every home item (HomeProjectItem) carries. */
    private fun homeItem(req: Req, p: Project): MutableMap<String, Any?> {
        val s = req.store
        return linkedMapOf(
            "id" to p.id,
            "thumbnail" to image(req, p),
            "title" to p.title,
            "makerName" to s.makerOf(p).name,
            "productType" to productType(p),
            "categoryName" to s.category(p.category)?.name,
            "categoryCode" to p.category,
            "linkUrl" to link(p),
            "adCreativeId" to if (p.ad) p.id.toInt() else null,
            "sectionCode" to "HOME",
            "makerClubIconUrl" to if (s.makerOf(p).clubMember) req.own("/standin/img/club-${p.makerId}.png") else null,
            "badgeUrls" to null,
        )
    }

    /** HomeFundingItem (CARD_REWARD's reward). */
    fun homeFunding(req: Req, p: Project) = homeItem(req, p).apply {
        put("rate", p.rate); put("remainingDay", p.daysLeft); put("amount", p.amount)
    }

    /** HomeFundingSoonItem (CARD_COMING_SOON's comingSoon). */
    fun homeComingSoon(req: Req, p: Project) = homeItem(req, p).apply {
        put("participants", p.participants); put("remainingDay", p.openInDays); put("openDate", Store.day(p.openInDays))
    }

    /** HomePreorderItem (CARD_PREORDER's reward). */
    fun homePreorder(req: Req, p: Project) = homeItem(req, p).apply {
        put("participants", p.participants); put("remainingDay", p.daysLeft); put("rate", p.rate); put("amount", p.amount)
    }

    /** HomeStoreItem (CARD_STORE's store). */
    fun homeStore(req: Req, p: Project) = homeItem(req, p).apply {
        val s = req.store
        put("signaturePrice", s.salePrice(p)); put("satisfactionScore", p.satisfaction); put("satisfactionCount", p.reviews)
        put("shippingChargePolicy", if (p.freeShipping) "FREE" else "PAID"); put("storeLabels", p.labels)
        put("participants", p.participants); put("discountRate", p.discountRate)
        put("salePrice", s.salePrice(p)); put("sellingPrice", p.price)
        put("promotionName", null); put("promotionTag", null)
    }

    /** A BaseProductDto: RewardDto, StoreDto or ComingSoonDto by its productType. */
    fun product(req: Req, p: Project): Map<String, Any?> {
        val s = req.store
        val base = linkedMapOf<String, Any?>(
            "id" to p.id,
            "productType" to productType(p),
            "title" to p.title,
            "linkUrl" to link(p),
            "thumbnail" to image(req, p),
            "makerName" to s.makerOf(p).name,
            "categoryName" to s.category(p.category)?.name,
            "categoryCode" to p.category,
            "mainCategoryName" to s.category(p.category)?.name,
            "adCreativeId" to if (p.ad) p.id.toInt() else null,
            "badgeUrls" to null,
        )
        when (p.kind) {
            "store" -> base.putAll(mapOf(
                "signaturePrice" to s.salePrice(p), "satisfactionScore" to p.satisfaction, "satisfactionCount" to p.reviews,
                "shippingChargePolicy" to if (p.freeShipping) "FREE" else "PAID", "storeLabels" to p.labels,
                "participants" to p.participants, "isWadizOnly" to ("wadiz_only" in p.labels),
                "discountRate" to p.discountRate, "salePrice" to s.salePrice(p), "sellingPrice" to p.price,
            ))
            "comingsoon" -> base.putAll(mapOf("participants" to p.participants, "openDate" to Store.day(p.openInDays)))
            else -> base.putAll(mapOf("rate" to p.rate, "remainingDay" to p.daysLeft, "participants" to p.participants, "amount" to p.amount))
        }
        return base
    }

    /** HomeBannerItem. */
    fun homeBanner(req: Req, b: Banner) = linkedMapOf<String, Any?>(
        "imageUrl" to req.own("/standin/img/banner-${b.id}.png"),
        "linkUrl" to b.link,
        "adCreativeId" to if (b.ad) b.id.toInt() else null,
        "mainCopy" to b.title,
        "sectionCode" to b.place,
        "isAd" to b.ad,
    )

    /** QuickMenuItem. */
    fun quickMenu(req: Req, m: QuickMenu, i: Int) = linkedMapOf<String, Any?>(
        "title" to m.title,
        "linkUrl" to m.link,
        "imageUrl" to req.own("/standin/img/menu-$i.png"),
        "external" to m.external,
        "badgeUrl" to null,
    )

    /** Search and list rows (FundingDto, PreOrder, FundingSoon, StoreProductDto share these names). */
    fun listRow(req: Req, p: Project): Map<String, Any?> {
        val s = req.store
        val maker = s.makerOf(p)
        return linkedMapOf(
            "campaignId" to p.id,
            "productType" to productType(p),
            "title" to p.title,
            "coreMessage" to p.summary,
            "nickName" to maker.name,
            "corpName" to maker.name,
            "makerName" to maker.name,
            "categoryCode" to p.category,
            "categoryName" to s.category(p.category)?.name,
            "landingUrl" to link(p),
            "photoUrl" to image(req, p),
            "achievementRate" to p.rate,
            "totalBackedAmount" to p.amount,
            "participationCnt" to p.participants,
            "participationDisplay" to p.participants,
            "signatureCnt" to 0,
            "remainingDay" to p.daysLeft,
            "endYn" to 0,
            "advertisement" to p.ad,
            "acid" to if (p.ad) p.id.toString() else null,
            "whenOpen" to if (p.kind == "comingsoon") Store.day(p.openInDays) else null,
            "dueDate" to if (p.kind == "comingsoon") Store.dueDay(p.openInDays) else Store.dueDay(p.daysLeft),
            "postingDate" to Store.day(-p.startedDaysAgo),
            "userId" to maker.id.toInt(),
            "badgeUrls" to null,
            // store rows
            "signaturePrice" to s.salePrice(p),
            "sellingPrice" to p.price,
            "salePrice" to s.salePrice(p),
            "discountRate" to p.discountRate,
            "wadizOnly" to ("wadiz_only" in p.labels),
            "satisfactionScore" to p.satisfaction,
            "satisfactionCount" to p.reviews,
            "baseFundingSatisfactionScore" to p.satisfaction,
            "shippingChargePolicy" to if (p.freeShipping) "FREE" else "PAID",
            "storeLabels" to p.labels,
        )
    }

    /** A search result card (SearchCardInfo). */
    fun searchCard(req: Req, p: Project): Map<String, Any?> {
        val s = req.store
        val maker = s.makerOf(p)
        return linkedMapOf(
            "campaignId" to p.id.toInt(), "title" to p.title, "photoUrl" to image(req, p),
            "totalBackedAmount" to p.amount, "achievementRate" to p.rate, "remainingDay" to p.daysLeft,
            "endYn" to "N", "categoryName" to s.category(p.category)?.name, "categoryCode" to p.category,
            "campaignType" to productType(p), "productType" to productType(p),
            "dueDate" to if (p.kind == "comingsoon") Store.day(p.openInDays) else Store.day(p.daysLeft),
            "corpName" to maker.name, "investAmount" to if (p.kind == "equity") p.amount else 0L,
            "signaturePrice" to s.salePrice(p), "participationDisplay" to p.participants, "participationCnt" to p.participants,
            "landingUrl" to link(p), "wadizOnly" to ("wadiz_only" in p.labels),
            "periodFinishDate" to if (p.kind == "comingsoon") Store.dueDay(p.openInDays) else Store.day(p.daysLeft), "satisfactionScore" to p.satisfaction, "satisfactionCount" to p.reviews,
            "shippingChargePolicy" to if (p.freeShipping) "FREE" else "PAID", "baseFundingSatisfactionScore" to p.satisfaction,
            "storeLabels" to p.labels, "sellingPrice" to p.price.toLong(), "discountRate" to p.discountRate,
            "salePrice" to s.salePrice(p).toLong(), "advertisement" to p.ad, "acid" to if (p.ad) p.id.toString() else null,
            "badgeUrls" to null,
        )
    }

    fun ok(vararg extra: Pair<String, Any?>): Map<String, Any?> =
        linkedMapOf<String, Any?>("returnCode" to "SUSS000", "returnType" to "SUCCESS", "returnMsg" to "").apply { putAll(extra) }

    fun fail(code: String, message: String): Map<String, Any?> =
        linkedMapOf("returnCode" to code, "returnType" to "ERROR", "returnMsg" to message)

    /** The slice of [list] for a zero-based start and a size. */
    fun <T> slice(list: List<T>, start: Int, size: Int): List<T> =
        if (start >= list.size || size <= 0) emptyList() else list.subList(maxOf(0, start), minOf(list.size, start + size))
}
