/*
 * Part of the server stand-in (see StandInServer): a signed-in user's own state — wishes,
 * coming-soon alarms, keyword alarms, notification and marketing consents, inbox, coupons and
 * points, follows — read from and written to the store.
 */
package standin.server

object PersonalRoutes {

    fun register(r: Routes) {
        // the wish and alarm state of the cards on screen (PersonalDataList)
        r.post("/api/activities") { req -> personalData(req) }

        r.post("/api/funding/wishes") { req ->
            val user = req.requireUser()
            val p = req.longParam("projectNo")?.let { req.store.project(it) } ?: throw BadRequest("unknown project")
            req.store.setWish(user, p.id, true)
            Shapes.ok("data" to mapOf("wishId" to user.id * 100_000 + p.id))
        }
        r.delete("/api/funding/wishes") { req ->
            val user = req.requireUser()
            val p = req.longParam("projectNo")?.let { req.store.project(it) } ?: throw BadRequest("unknown project")
            req.store.setWish(user, p.id, false)
            Shapes.ok()
        }
        r.get("/api/funding/wishes/my/qty") { req -> mapOf("data" to mapOf("totalQty" to req.store.wishes(req.requireUser()).size)) }
        r.get("/api/activities/wishes/search") { req -> wishSearch(req) }
        r.get("/api/v1/searcher/wish/project/endingsoon") { req ->
            val list = req.user?.let { u -> req.store.wishes(u).mapNotNull { req.store.project(it) } }.orEmpty().filter { it.kind == "funding" && it.daysLeft in 1..3 }
            mapOf("list" to list.map { mapOf("projectId" to it.id) })
        }

        r.post("/api/wcampaign/comingsoon/applicant") { req ->
            val user = req.requireUser()
            val p = req.longParam("campaignId")?.let { req.store.project(it) }?.takeIf { it.kind == "comingsoon" }
                ?: return@post Shapes.fail("ERR0400", "This project is not opening soon.")
            req.param("mobileNumber")?.takeIf { it.isNotBlank() }?.let { user.mobileNumber = it }
            req.store.setAlarm(user, p.id, true)
            Shapes.ok()
        }
        r.post("/api/wcampaign/comingsoon/applicant-cancel") { req ->
            val user = req.requireUser()
            val id = req.longParam("campaignId") ?: throw BadRequest("campaignId")
            req.store.setAlarm(user, id, false)
            Shapes.ok()
        }

        // keyword alarms (ResponseZenroTiaList, ResponseZenroTiaToggle)
        // The platform hosts know a user by the encUserId header; one they do not know has no
        // keywords, messages or consents yet (reads answer empty, writes need a signed-in user).
        r.get("/keyword/api/v1/alarm-keywords") { req -> mapOf("keywordList" to (req.user?.let { req.store.keywordAlarms(it) } ?: emptyList())) }
        r.post("/keyword/api/v1/alarm-keywords") { req ->
            val user = req.requireUser()
            val keyword = req.param("keyword")?.trim()?.takeIf { it.isNotEmpty() } ?: throw BadRequest("keyword")
            req.store.setKeywordAlarm(user, keyword, true)
            mapOf("keywordList" to req.store.keywordAlarms(user))
        }
        r.delete("/keyword/api/v1/alarm-keywords/{keyword}") { req ->
            req.store.setKeywordAlarm(req.requireUser(), req.path("keyword"), false)
            Reply(200, null)
        }
        r.get("/keyword/api/v1/alarm-push") { req -> mapOf("push_toggle" to (req.user?.let { req.store.settings(it).keywordPush } ?: false)) }
        r.put("/keyword/api/v1/alarm-push") { req ->
            val settings = req.store.settings(req.requireUser())
            req.param("push_toggle")?.let { settings.keywordPush = it.toBoolean() }
            mapOf("push_toggle" to settings.keywordPush)
        }

        // marketing consents: by service (terms) and by channel
        r.get("/api/v2/terms/marketing/consent/services") { req -> termsConsent(req, req.requireUser()) }
        r.put("/api/v2/terms/marketing/consent/services/{serviceCode}") { req ->
            val user = req.requireUser()
            val service = service(req.path("serviceCode"))
            req.store.settings(user).marketing["${service}Terms"] = req.param("agree").toBoolean()
            termsConsent(req, user)
        }
        r.get("/noti-channel/api/v1/consents") { req -> channelConsent(req.user, req) }
        r.put("/noti-channel/api/v1/consents/{serviceCode}") { req ->
            val user = req.requireUser()
            val service = service(req.path("serviceCode"))
            val value = req.param("consentValue").toBoolean()
            val channels = when (req.param("channelType")?.uppercase()) {
                "APP" -> listOf("App"); "EMAIL" -> listOf("Email"); "PHONE" -> listOf("Phone")
                "ALL" -> listOf("App", "Email", "Phone")
                else -> throw BadRequest("channelType")
            }
            channels.forEach { req.store.settings(user).marketing["$service$it"] = value }
            channelConsent(user, req)
        }
        r.get("/api/v2/terms/accepter") { req -> termsAccepter(req.requireUser(), req) }
        r.post("/api/v2/terms/accepter") { req ->
            val user = req.requireUser()
            ((req.json as? Map<*, *>)?.get("termsList") as? List<*>).orEmpty().forEach { t ->
                val terms = t as? Map<*, *> ?: return@forEach
                req.store.settings(user).marketing["${service(terms["serviceCode"].toString())}Accepted:${terms["termsType"]}"] = true
            }
            termsAccepter(user, req)
        }

        // inbox
        r.get("/inbox/api/v1/messages") { req ->
            val page = req.intParam("page", 0)
            val list = req.user?.let { req.store.messages(it, req.param("type")) }.orEmpty()
            // Pages of 25, as the app reads them (a shorter page is the last).
            mapOf("code" to 2000, "message" to null, "data" to Shapes.slice(list, page * 25, 25).map { message(req, it) })
        }
        r.get("/inbox/api/v1/messages/unread-count") { req ->
            val user = req.user ?: return@get mapOf("code" to 2000, "data" to 0, "message" to null)
            mapOf("code" to 2000, "data" to req.store.messages(user, req.param("type")).count { !it.read }, "message" to null)
        }
        r.put("/inbox/api/v1/messages/read-all") { req ->
            req.store.readAll(req.requireUser(), req.param("type"))
            Reply(200, null)
        }

        // coupons and points
        r.get("/web/reward/api/coupons/owners/my") { req ->
            req.store.coupons(req.requireUser()).map { c -> mapOf("isUsed" to false, "template" to mapOf("templateNo" to c.id)) }
        }
        r.get("/web/reward/api/coupons/templates/types/download") { req ->
            val mine = req.user?.let { u -> req.store.coupons(u).map { it.id }.toSet() }.orEmpty()
            req.store.coupons.filter { it.downloadable }.map { c -> limitedCoupon(c, if (c.id in mine) 1 else 0) }
        }
        r.post("/web/reward/api/coupons/transactions/types/redeem/issue-types/download") { req ->
            val user = req.requireUser()
            val id = req.param("issueKey")?.removePrefix("issue-")?.toLongOrNull()
            val coupon = req.store.coupons.firstOrNull { it.id == id } ?: throw BadRequest("issueKey")
            if (!req.store.takeCoupon(user, coupon)) return@post Reply(409, mapOf("templateNo" to null))
            mapOf("templateNo" to coupon.id)
        }
        r.get("/web/apip/funding/event/{couponName}/participant") { req ->
            val coupon = couponNamed(req) ?: return@get mapOf("status" to 404, "message" to "No such coupon", "data" to null)
            val held = req.user?.let { u -> req.store.coupons(u).any { it.id == coupon.id } } ?: false
            mapOf("status" to if (held) 409 else 200, "message" to null,
                "data" to couponBody(coupon) + mapOf("isPossibleParticipation" to !held, "eventParticipation" to held))
        }
        r.post("/web/apip/funding/event/{couponName}/{couponType}") { req ->
            val user = req.requireUser()
            val coupon = couponNamed(req) ?: return@post mapOf("status" to 404, "message" to "No such coupon")
            if (!req.store.takeCoupon(user, coupon)) return@post mapOf("status" to 409, "message" to "You already have this coupon.", "code" to "ALREADY_ISSUED")
            mapOf("status" to 200, "message" to null, "data" to mapOf("benefit" to mapOf("coupon" to couponBody(coupon), "coupons" to listOf(couponBody(coupon)))))
        }
        r.post("/api/wpoint/coupon/getMyPointCouponInquirySummary") { req ->
            val user = req.requireUser()
            Shapes.ok("possessionPoint" to user.points, "providePoint" to user.points, "usePoint" to 0,
                "lastProvideDate" to Store.day(-7).substring(0, 10), "possessionCouponCnt" to req.store.coupons(user).size)
        }
        r.post("/api/wpoint/coupon/getDownloadableQty") { req ->
            val mine = req.user?.let { u -> req.store.coupons(u).map { it.id }.toSet() }.orEmpty()
            Shapes.ok("qty" to req.store.coupons.count { it.downloadable && it.id !in mine }, "linkUrl" to "/web/wevent/benefit")
        }
        r.get("/api/v2/supporter-signatures/my-points/total") { req ->
            val user = req.requireUser()
            Shapes.ok("data" to mapOf("rewardCount" to req.store.wishes(user).size, "socialPoints" to req.store.follows(user).size * 10, "rewardPoints" to user.points))
        }

        // follows: the body names makers or users (by maker id, user id or encUserId); DELETE
        // with the same body unfollows
        r.post("/api/v2/social/follower/follow/multi") { req -> follow(req, true) }
        r.delete("/api/v2/social/follower/follow/multi") { req -> follow(req, false) }
    }

    private fun follow(req: Req, on: Boolean): Map<String, Any?> {
        val user = req.requireUser()
        val s = req.store
        val ids = (req.json as? List<*>).orEmpty().mapNotNull { (it as? Double)?.toLong() }
        val targets = ids.mapNotNull { id ->
            s.maker(id)?.id ?: (s.user(id) ?: s.userByEnc(id))?.let { u -> u.makerId ?: u.id }
        }.filter { it != user.id && it != user.makerId }
        targets.forEach { s.setFollow(user, it, on) }
        return Shapes.ok("data" to mapOf("followingUsers" to s.follows(user).toList()))
    }

    private fun personalData(req: Req): Map<String, Any?> {
        val user = req.user
        val body = req.json as? Map<*, *> ?: emptyMap<String, Any?>()
        val wishes = user?.let { req.store.wishes(it) }.orEmpty()
        val alarms = user?.let { req.store.alarms(it) }.orEmpty()
        fun rows(key: String) = (body[key] as? List<*>).orEmpty().mapNotNull { (it as? Double)?.toLong() }
            .map { mapOf("projectNo" to it, "wishMarked" to (it in wishes), "notificationRequested" to (it in alarms)) }
        return mapOf("fundings" to rows("fundingNos"), "stores" to rows("storeNos"), "comingSoons" to rows("comingSoonNos"), "preorders" to rows("preorderNos"))
    }

    /** The user's wished projects (ResponseSearchWish), paged by a numeric cursor. */
    private fun wishSearch(req: Req): Map<String, Any?> {
        val user = req.requireUser()
        val filter = req.param("filter")?.lowercase()
        val size = req.intParam("size", 20)
        val cursor = req.intParam("cursor", 0)
        val list = req.store.wishes(user).mapNotNull { req.store.project(it) }.filter { p ->
            filter.isNullOrEmpty() || filter == "all" || Shapes.productType(p).lowercase() == filter || p.kind == filter
        }
        val page = Shapes.slice(list, cursor, size)
        val last = cursor + size >= list.size
        return mapOf("list" to page.map { Shapes.searchCard(req, it) }, "cursor" to if (last) null else cursor + size, "last" to last)
    }

    private fun service(code: String) = when (code.lowercase()) {
        "funding", "reward" -> "funding"
        "equity", "invest" -> "invest"
        else -> "startup"
    }

    private fun termsConsent(req: Req, user: User): Map<String, Any?> {
        val m = req.store.settings(user).marketing
        fun on(s: String) = m["${s}Terms"] ?: listOf("App", "Email", "Phone").any { m["$s$it"] == true }
        fun value(s: String) = mapOf("acceptance" to on(s), "updated" to Store.now())
        return Shapes.ok("data" to mapOf(
            "serviceTermsConsent" to mapOf("funding" to true, "equity" to false, "startup" to (user.makerId != null)),
            "marketingTermsConsent" to mapOf("funding" to value("funding"), "equity" to value("invest"), "startup" to value("startup")),
        ))
    }

    private fun channelConsent(user: User?, req: Req): Map<String, Any?> {
        val m = user?.let { req.store.settings(it).marketing }.orEmpty()
        val data = linkedMapOf<String, Any?>()
        for (s in listOf("funding", "invest", "startup")) for (c in listOf("App", "Email", "Phone")) {
            data["$s${c}MarketingConsentValue"] = m["$s$c"] ?: false
        }
        data["updatedDate"] = Store.now()
        return mapOf("code" to 2000, "data" to data)
    }

    private fun termsAccepter(user: User, req: Req): Map<String, Any?> {
        val m = req.store.settings(user).marketing
        fun list(s: String) = m.keys.filter { it.startsWith("${s}Accepted:") }.map { mapOf("termsType" to it.substringAfter(':'), "updated" to Store.now()) }
        return Shapes.ok("data" to mapOf("funding" to list("funding"), "equity" to list("invest"), "startup" to list("startup")))
    }

    private fun message(req: Req, m: Message): Map<String, Any?> {
        val p = m.projectId?.let { req.store.project(it) }
        return mapOf(
            "tid" to m.id.toString(), "title" to m.title, "body" to m.body, "link" to m.link,
            "createdDate" to Store.day(-m.daysAgo), "isRead" to m.read, "isDisplay" to true,
            "userId" to m.userId.toInt(), "senderType" to "SYSTEM", "inboxType" to m.type, "category" to m.type,
            "productId" to p?.id, "productType" to p?.let { Shapes.productType(it) },
            "imageUrl" to p?.let { Shapes.image(req, it) },
        )
    }

    private fun couponNamed(req: Req): Coupon? {
        val name = req.path("couponName")
        return req.store.coupons.firstOrNull { it.name.equals(name, true) || it.id.toString() == name || it.event == name }
    }

    private fun couponBody(c: Coupon) = mapOf(
        "templateNo" to c.id, "couponName" to c.name,
        "discountRate" to if (c.amount <= 100) c.amount else null, "discountAmount" to if (c.amount > 100) c.amount else null,
        "maxDiscountAmount" to null, "minFundingAmount" to c.minOrder,
    )

    private fun limitedCoupon(c: Coupon, redeemed: Int) = linkedMapOf(
        "templateNo" to c.id, "couponName" to c.name,
        "discountType" to if (c.amount <= 100) "RATE" else "AMOUNT",
        "discountAmount" to if (c.amount > 100) c.amount else null, "discountRate" to if (c.amount <= 100) c.amount else null,
        "effectedTo" to java.time.Instant.now().toEpochMilli() + c.daysLeft * 86_400_000L,
        "couponTargetType" to c.kind.uppercase(), "expirationPeriod" to c.daysLeft,
        "minFundingAmount" to c.minOrder, "deviceConditionType" to "ALL",
        "limitQtyPerUser" to 1, "redeemQtyByUser" to redeemed, "totalLimitQty" to 1000, "totalRedeemQty" to redeemed,
        "issues" to listOf(mapOf("issueKey" to "issue-${c.id}", "templateNo" to c.id)),
        "targetConditions" to emptyList<Any>(), "targetConditionType" to "ALL",
    )
}
