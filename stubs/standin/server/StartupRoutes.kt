/*
 * Part of the server stand-in (see StandInServer): the startup list and the startup studio (the
 * app API's /api/startup/...): corporation info, team members, investments, pitching video, IR
 * file and requests, admin requests and contracts, kept per corporation in the store. Only the
 * maker who owns a corporation may change it.
 */
package standin.server

object StartupRoutes {

    private var nextId = 1000L
    private fun id() = synchronized(this) { ++nextId }

    fun register(r: Routes) {
        r.post("/api/startup/main") { req -> main(req) }
        r.get("/api/startup/corporation/connect") { req ->
            val user = req.user
            Shapes.ok("data" to req.store.startups.filter { user != null && user.id in it.interested }.map { listModel(req, it) })
        }
        r.get("/api/startup/collection/bannerList") { req ->
            Shapes.ok("data" to req.store.bannersAt("SYDATRA").map { mapOf("title" to it.title, "sydaTraPhotoUrl" to req.own("/standin/img/banner-${it.id}.png"), "linkUrl" to it.link) })
        }
        r.get("/api/startup/common/codeMap") { req ->
            Shapes.ok("data" to req.store.startupCodes.mapValues { (_, list) -> list.map { mapOf("label" to it[0], "value" to it[1]) } })
        }
        r.get("/api/startup/common/questionExampleList") { req ->
            val answers = listOf("Growing sales", "Hiring", "A new product line", "Going abroad")
            Shapes.ok("data" to answers.mapIndexed { i, a -> mapOf("exampleNo" to i + 1, "questionNo" to 1, "answer" to a, "answerCode" to "A${i + 1}", "isAdditional" to (i == answers.lastIndex), "additionalPlaceholder" to if (i == answers.lastIndex) "Tell us more" else null) })
        }
        r.get("/api/startup/corporation/my") { req ->
            val user = req.requireUser()
            Shapes.ok("data" to req.store.startups.filter { it.makerId == user.makerId }.map {
                mapOf("userId" to user.id, "corpNo" to it.corpNo, "corpName" to it.name, "logoPhotoUrl" to req.own("/standin/img/maker-${it.makerId}.png"),
                    "irRequestCount" to it.irRequests.count { r -> r["status"] == "REQUESTED" })
            })
        }
        r.post("/api/startup/corporation/{corpNo}/interested") { req ->
            val user = req.requireUser()
            val s = startup(req)
            synchronized(s) { if (req.intParam("flag", 1) == 1) s.interested += user.id else s.interested -= user.id }
            Shapes.ok("data" to s.interested.size)
        }

        // texts
        r.get("/api/startup/corporation/{corpNo}/coreMessage") { req -> Shapes.ok("data" to startup(req).let { it.texts["coreMessage"] ?: it.coreMessage }) }
        for (key in listOf("coreMessage", "introduce", "businessModel", "coreSpec")) {
            r.post("/api/startup/corporation/{corpNo}/$key") { req ->
                val s = own(req)
                // The app sends the typed text itself as the body (text/plain, under a JSON content type)
                val text = runCatching { (req.json as? Map<*, *>)?.values?.firstOrNull()?.toString() }.getOrNull() ?: req.body
                if (text.isBlank()) return@post Shapes.fail("SUSBA75", "Enter the text.")
                synchronized(s) { s.texts[key] = text; if (key == "coreMessage") s.coreMessage = text }
                Shapes.ok()
            }
        }
        r.post("/api/startup/corporation/{corpNo}/baseInfo") { req ->
            val s = own(req)
            val info = req.json as? Map<*, *> ?: throw BadRequest("baseInfo")
            synchronized(s) { s.baseInfo = info.entries.associate { it.key.toString() to it.value }; (info["name"] as? String)?.takeIf { it.isNotBlank() }?.let { s.name = it } }
            Shapes.ok()
        }
        r.get("/api/startup/corporation/{corpNo}/businessTech") { req ->
            val s = startup(req)
            val codes = req.store.startupCodes
            fun labels(key: String, values: List<*>?) = values.orEmpty().map { v -> mapOf("value" to v, "label" to (codes[key]?.firstOrNull { it[1] == v }?.get(0) ?: v)) }
            val tech = s.tech
            Shapes.ok("data" to mapOf("techList" to tech?.get("techList"), "displayTechList" to labels("techType", tech?.get("techList") as? List<*>),
                "businessCategoryList" to tech?.get("businessCategoryList"), "displayBusinessCategoryList" to labels("businessCategory", tech?.get("businessCategoryList") as? List<*>)))
        }
        r.post("/api/startup/corporation/{corpNo}/businessTech") { req ->
            val s = own(req)
            val body = req.json as? Map<*, *> ?: throw BadRequest("businessTech")
            synchronized(s) { s.tech = mapOf("techList" to body["techList"], "businessCategoryList" to body["businessCategoryList"]) }
            Shapes.ok()
        }

        // team members
        r.get("/api/startup/corporation/{corpNo}/teamMember") { req ->
            val s = startup(req)
            val me = req.user
            Shapes.ok("data" to synchronized(s) { s.members.mapIndexed { i, m -> member(req, s, m, i, me) } })
        }
        r.post("/api/startup/corporation/{corpNo}/teamMember/add") { req ->
            val s = own(req)
            val body = memberBody(req)
            synchronized(s) { s.members += body.apply { put("memberNo", id().toInt()) } }
            Shapes.ok()
        }
        r.post("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/modify") { req ->
            val s = own(req)
            val m = findMember(s, req)
            synchronized(s) { m.putAll(memberBody(req).filterKeys { it != "memberNo" }) }
            Shapes.ok()
        }
        r.post("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/remove") { req ->
            val s = own(req)
            val m = findMember(s, req)
            synchronized(s) { s.members.remove(m) }
            Shapes.ok()
        }
        r.post("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/admin") { req -> own(req).let { findMember(it, req)["adminType"] = "ADMIN" }; Shapes.ok() }
        r.post("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/admin/release") { req -> own(req).let { findMember(it, req)["adminType"] = "NONE" }; Shapes.ok() }
        r.post("/api/startup/corporation/{corpNo}/teamMember/existWadizUserByUserName") { req ->
            val s = startup(req)
            val name = req.param("userName")?.trim()
            val u = req.store.users.firstOrNull { it.email.equals(name, true) }
                ?: return@post Shapes.fail("SUSBA70", "No member uses this e-mail.") + ("data" to mapOf("corpNo" to s.corpNo, "name" to null, "position" to null, "role" to null))
            Shapes.ok("data" to mapOf("corpNo" to s.corpNo, "type" to "WADIZ", "name" to u.realName, "position" to null, "role" to null,
                "userName" to u.email, "userId" to u.id, "nameDisabled" to true, "profilePhotoUrl" to req.own("/standin/img/user-${u.id}.png")))
        }
        r.post("/api/startup/corporation/{corpNo}/teamMember/modifySeq") { req -> reorder(req, own(req).members, "memberNo"); Shapes.ok() }

        // investments
        r.get("/api/startup/corporation/{corpNo}/investment") { req ->
            val s = startup(req)
            Shapes.ok("data" to synchronized(s) { s.investments.map { it + ("corpNo" to s.corpNo) } })
        }
        r.post("/api/startup/corporation/{corpNo}/investment/add") { req ->
            val s = own(req)
            val body = investmentBody(req)
            synchronized(s) { s.investments += body.apply { put("investmentNo", id().toInt()) } }
            Shapes.ok()
        }
        r.post("/api/startup/corporation/{corpNo}/investment/{investmentNo}/modify") { req ->
            val s = own(req)
            val inv = findInvestment(s, req)
            synchronized(s) { inv.putAll(investmentBody(req).filterKeys { it != "investmentNo" }) }
            Shapes.ok()
        }
        r.post("/api/startup/corporation/{corpNo}/investment/{investmentNo}/remove") { req ->
            val s = own(req)
            val inv = findInvestment(s, req)
            synchronized(s) { s.investments.remove(inv) }
            Shapes.ok()
        }
        r.post("/api/startup/corporation/{corpNo}/investment/modifySeq") { req -> reorder(req, own(req).investments, "investmentNo"); Shapes.ok() }

        // pitching video
        r.get("/api/startup/corporation/{corpNo}/video") { req ->
            val s = startup(req)
            s.video?.let { Shapes.ok("data" to it + ("corpNo" to s.corpNo)) } ?: Shapes.fail("SUSBA71", "No video yet.") + ("data" to mapOf("corpNo" to s.corpNo, "videoUrl" to "", "coverUrl" to ""))
        }
        r.post("/api/startup/corporation/{corpNo}/video") { req ->
            val s = own(req)
            val url = req.param("videoUrl")?.takeIf { it.startsWith("http") } ?: return@post Shapes.fail("SUSBA72", "Enter a video link.") + ("data" to mapOf("corpNo" to s.corpNo, "videoUrl" to "", "coverUrl" to ""))
            val video = mapOf("videoUrl" to url, "coverUrl" to req.own("/standin/img/video-${s.corpNo}.png"))
            synchronized(s) { s.video = video }
            Shapes.ok("data" to video + ("corpNo" to s.corpNo))
        }
        r.post("/api/startup/corporation/{corpNo}/video/remove") { req -> own(req).let { synchronized(it) { it.video = null } }; Shapes.ok() }

        // files and IR
        r.post("/api/startup/corporation/{corpNo}/upload/ir") { req -> upload(req, "PDF") }
        r.post("/api/startup/corporation/{corpNo}/upload/image") { req -> upload(req, "IMAGE") }
        r.post("/api/startup/corporation/{corpNo}/upload/image/{photoId}/remove") { req -> own(req); Shapes.ok() }
        r.get("/api/startup/corporation/{corpNo}/ir") { req ->
            val s = startup(req)
            val ir = s.ir ?: return@get Shapes.fail("SUSBA76", "No IR file yet.") + ("data" to mapOf("corpNo" to s.corpNo))
            Shapes.ok("data" to ir + ("corpNo" to s.corpNo))
        }
        r.post("/api/startup/corporation/{corpNo}/ir") { req ->
            val s = own(req)
            val body = req.json as? Map<*, *> ?: throw BadRequest("ir")
            val fileId = (body["irAttachFileId"] as? Double)?.toLong() ?: throw BadRequest("irAttachFileId")
            val previews = (body["irPreviewList"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }.mapIndexed { i, p ->
                val photo = (p["previewPhotoId"] as? Double)?.toLong() ?: 0L
                mapOf("no" to i + 1, "previewPhotoId" to photo, "photoUrl" to req.own("/standin/img/menu-$photo.png"), "seq" to ((p["seq"] as? Double)?.toInt() ?: i))
            }
            synchronized(s) { s.ir = mapOf("irAttachFileId" to fileId, "encryptIrAttachFileId" to Store.sha1("ir-$fileId").take(16), "fileName" to "ir-$fileId.pdf", "convertedFileSize" to "1.2MB", "irPreviewList" to previews) }
            Shapes.ok()
        }
        r.post("/api/startup/corporation/{corpNo}/ir/remove") { req -> own(req).let { synchronized(it) { it.ir = null } }; Shapes.ok() }
        r.get("/api/startup/corporation/{corpNo}/irRequest") { req ->
            val s = own(req)
            val status = req.param("status")
            Shapes.ok("data" to synchronized(s) {
                s.irRequests.mapIndexed { i, r -> r + mapOf("corpNo" to s.corpNo, "reqNo" to ((r["reqNo"] as? Number)?.toLong() ?: (i + 1L)), "updateDate" to (r["updateDate"] ?: Store.shownDay(0))) }
                    .filter { status.isNullOrEmpty() || status == "ALL" || it["status"] == status }
            })
        }
        r.get("/web/startup/corporation/{corpNo}/irRequest/count") { req ->
            val s = startup(req)
            val counts = synchronized(s) { s.irRequests.groupingBy { it["status"].toString() }.eachCount() }
            Shapes.ok("data" to mapOf("APPROVED" to (counts["APPROVED"] ?: 0), "REQUESTED" to (counts["REQUESTED"] ?: 0), "REJECTED" to (counts["REJECTED"] ?: 0)))
        }
        r.post("/api/startup/corporation/{corpNo}/irRequest") { req ->
            val s = own(req)
            val reqNo = req.longParam("reqNo") ?: throw BadRequest("reqNo")
            val status = req.param("status") ?: throw BadRequest("status")
            synchronized(s) {
                val r = s.irRequests.withIndex().firstOrNull { ((it.value["reqNo"] as? Number)?.toLong() ?: (it.index + 1L)) == reqNo }?.value ?: throw BadRequest("reqNo")
                r["reqNo"] = reqNo; r["status"] = status; r["updateReason"] = req.param("updateReason"); r["updateDate"] = Store.shownDay(0)
            }
            Shapes.ok()
        }

        // admin requests and contracts
        r.get("/api/startup/corporation/{corpNo}/adminRequest") { req ->
            val user = req.requireUser()
            val s = startup(req)
            val a = s.adminRequest ?: return@get Shapes.fail("SUSBA73", "No request yet.") + ("data" to mapOf("reqNo" to 0, "corpNo" to s.corpNo, "requestUserId" to user.id, "status" to "NONE"))
            Shapes.ok("data" to a)
        }
        r.post("/api/startup/corporation/{corpNo}/adminRequest") { req ->
            val user = req.requireUser()
            val s = startup(req)
            if (req.param("name").isNullOrBlank()) return@post Shapes.fail("SUSBA74", "Enter your name.")
            // The request as sent (name, position, role, documents, investment hope), with its number and status.
            synchronized(s) { s.adminRequest = (req.json as? Map<*, *>).orEmpty().mapKeys { it.key.toString() } + mapOf("reqNo" to id(), "corpNo" to s.corpNo, "requestUserId" to user.id, "status" to "REQUESTED", "updateDate" to Store.now()) }
            Shapes.ok()
        }
        r.get("/api/startup/corporation/{corpNo}/contract") { req ->
            val s = startup(req)
            Shapes.ok("data" to synchronized(s) { s.contracts.map { mapOf("contractNo" to it, "corpNo" to s.corpNo) } })
        }
        r.post("/api/startup/corporation/{corpNo}/contract") { req ->
            val s = own(req)
            if (req.param("contractType").isNullOrBlank()) throw BadRequest("contractType")
            synchronized(s) { s.contracts += id() }
            Shapes.ok()
        }
    }

    private fun startup(req: Req): Startup =
        req.store.startups.firstOrNull { it.corpNo.toString() == req.path("corpNo") } ?: throw BadRequest("unknown corporation")

    /** The corporation, when the signed-in user is its maker. */
    private fun own(req: Req): Startup {
        val user = req.requireUser()
        val s = startup(req)
        if (s.makerId != user.makerId) throw BadRequest("not your corporation")
        return s
    }

    private fun listModel(req: Req, s: Startup) = mapOf(
        "corpNo" to s.corpNo, "name" to s.name, "logoPhotoUrl" to req.own("/standin/img/maker-${s.makerId}.png"),
        "interestedCount" to s.interested.size, "industryCategoryIndex" to s.industry, "workingYear" to s.workingYear, "sales" to s.sales,
        "coreMessage" to s.coreMessage, "irRequestCount" to s.irRequests.size, "interestedUser" to (req.user?.id in s.interested),
        "campaignStatus" to s.campaignStatus, "investmentHope" to s.investmentHope,
    )

    /** The startup list (StartUpMainCardDataSource.RequestParams): name, filters, sort, start/size. */
    private fun main(req: Req): Map<String, Any?> {
        val body = req.json as? Map<*, *> ?: emptyMap<String, Any?>()
        // A filter's "all" entry comes as an empty value: it filters nothing.
        fun list(key: String) = (body[key] as? List<*>).orEmpty().map { it.toString() }.filter { it.isNotEmpty() }
        val name = body["name"]?.toString()?.trim().orEmpty()
        val found = req.store.startups.filter { s ->
            (name.isEmpty() || s.name.contains(name, true) || s.coreMessage.contains(name, true)) &&
                (list("campaignStatus").isEmpty() || s.campaignStatus in list("campaignStatus")) &&
                (list("industryCategory").isEmpty() || s.industry in list("industryCategory")) &&
                (list("investmentStage").isEmpty() || s.stage in list("investmentStage")) &&
                ("INVESTMENT_HOPE" !in list("recommendation") || s.investmentHope)
        }.let { l ->
            when (body["sort"]) {
                "interested", "popular" -> l.sortedByDescending { it.interested.size }
                "sales" -> l.sortedByDescending { it.sales }
                "recent" -> l.sortedBy { it.workingYear }
                else -> l.sortedWith(compareByDescending<Startup> { it.investmentHope }.thenByDescending { it.interested.size })
            }
        }
        val start = (body["start"] as? Double)?.toInt() ?: 0
        val size = (body["size"] as? Double)?.toInt() ?: 20
        return Shapes.ok("data" to mapOf("totalHits" to found.size.toLong(), "hits" to Shapes.slice(found, start, size).map { listModel(req, it) }))
    }

    private fun member(req: Req, s: Startup, m: Map<String, Any?>, i: Int, me: User?) = linkedMapOf<String, Any?>(
        "corpNo" to s.corpNo, "memberNo" to ((m["memberNo"] as? Number)?.toInt() ?: (i + 1)), "type" to (m["type"] ?: if (m["userId"] != null) "WADIZ" else "MANUAL"),
        "name" to m["name"], "position" to m["position"], "role" to m["role"],
        "educationList" to (m["educationList"] ?: emptyList<String>()), "careerList" to (m["careerList"] ?: emptyList<String>()),
        "adminType" to (m["adminType"] ?: if (i == 0) "SUPER" else "NONE"), "userId" to (m["userId"] as? Number)?.toLong(),
        "facebookUrl" to (m["facebookUrl"] ?: ""), "instagramUrl" to (m["instagramUrl"] ?: ""), "twitterUrl" to (m["twitterUrl"] ?: ""),
        "isMine" to (me != null && (m["userId"] as? Number)?.toLong() == me.id),
        "profilePhotoId" to (m["profilePhotoId"] as? Number)?.toLong(),
        "profilePhotoUrl" to (m["profilePhotoId"] as? Number)?.let { req.own("/standin/img/menu-${it.toLong()}.png") },
    )

    private fun findMember(s: Startup, req: Req): MutableMap<String, Any?> {
        val no = req.path("memberNo").toIntOrNull() ?: throw BadRequest("memberNo")
        return synchronized(s) { s.members.withIndex().firstOrNull { ((it.value["memberNo"] as? Number)?.toInt() ?: (it.index + 1)) == no }?.value?.also { it["memberNo"] = no } }
            ?: throw BadRequest("unknown member")
    }

    private fun memberBody(req: Req): MutableMap<String, Any?> {
        val body = req.json as? Map<*, *> ?: throw BadRequest("member")
        if ((body["name"] as? String).isNullOrBlank()) throw BadRequest("name")
        return body.entries.associate { it.key.toString() to it.value }.filterKeys { it != "corpNo" }.toMutableMap()
    }

    private fun findInvestment(s: Startup, req: Req): MutableMap<String, Any?> {
        val no = req.path("investmentNo").toIntOrNull() ?: throw BadRequest("investmentNo")
        return synchronized(s) { s.investments.withIndex().firstOrNull { ((it.value["investmentNo"] as? Number)?.toInt() ?: (it.index + 1)) == no }?.value?.also { it["investmentNo"] = no } }
            ?: throw BadRequest("unknown investment")
    }

    private fun investmentBody(req: Req): MutableMap<String, Any?> {
        val body = req.json as? Map<*, *> ?: throw BadRequest("investment")
        if (body["investmentDate"] == null || body["investmentAmount"] == null) throw BadRequest("investmentDate, investmentAmount")
        return body.entries.associate { it.key.toString() to (if (it.key == "investmentAmount") (it.value as? Double)?.toLong() else it.value) }
            .filterKeys { it != "corpNo" }.toMutableMap()
    }

    /** Puts the list in the order of the body's (id, seq) pairs. */
    private fun reorder(req: Req, list: MutableList<MutableMap<String, Any?>>, key: String) {
        val seq = (req.json as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
            .associate { (it[key] as? Double)?.toInt() to ((it["seq"] as? Double)?.toInt() ?: 0) }
        synchronized(list) {
            list.forEachIndexed { i, m -> if (m[key] == null) m[key] = i + 1 }
            list.sortBy { seq[(it[key] as? Number)?.toInt()] ?: Int.MAX_VALUE }
        }
    }

    /**
     * A multipart upload: the stand-in keeps no file, only answers with a new id for it. Any signed-in user may
     * upload: an admin request's name card and document come from a user who is not yet the startup's maker.
     */
    private fun upload(req: Req, type: String): Map<String, Any?> {
        val s = startup(req).also { req.requireUser() }
        val name = Regex("filename=\"([^\"]+)\"").find(req.body)?.groupValues?.get(1) ?: "upload"
        val fileId = id()
        return Shapes.ok("data" to mapOf(
            "attachFileId" to if (type == "PDF") fileId else null, "photoId" to if (type == "IMAGE") fileId else null,
            "photoUrl" to if (type == "IMAGE") req.own("/standin/img/menu-$fileId.png") else null,
            "convertedFileSize" to "${req.body.length / 1024}KB", "originalName" to name, "fileType" to type,
        ).also { s.texts["lastUpload"] = name })
    }
}
