/*
 * Part of the server stand-in (see StandInServer): contacts sync and the friend recommendations
 * built from it. Uploaded contacts are matched to the seeded users by mobile number.
 */
package standin.server

object SocialRoutes {

    fun register(r: Routes) {
        r.get("/api/v2/social/recommendation/user/allow-info") { req -> Shapes.ok("data" to req.store.settings(req.requireUser()).socialRecommendation) }
        r.put("/api/v2/social/recommendation/user/allow-info") { req ->
            req.store.settings(req.requireUser()).socialRecommendation = req.param("isAllow").toBoolean()
            Shapes.ok()
        }
        r.put("/api/v2/social/contacts/sync-allow") { req ->
            req.store.settings(req.requireUser()).contactSync = req.param("isAllow").toBoolean()
            Shapes.ok()
        }
        r.put("/api/v2/social/contacts") { req ->
            val user = req.requireUser()
            val results = (req.json as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }.mapNotNull { change ->
                val before = change["before"] as? Map<*, *>
                val after = change["after"] as? Map<*, *>
                before?.let { req.store.putContact(user, it["mobileNumber"].toString(), null) }
                after?.let { req.store.putContact(user, it["mobileNumber"].toString(), it["contactName"]?.toString()) }
                (after ?: before)?.let { c ->
                    mapOf("contact" to mapOf("contactName" to c["contactName"], "mobileNumber" to c["mobileNumber"]),
                        "result" to if (after == null) "DELETED" else "SAVED")
                }
            }
            Shapes.ok("data" to results)
        }
        // Deleting the uploaded contacts also turns contact matching off (as the app tells the user).
        r.delete("/api/v2/social/contacts") { req ->
            val user = req.requireUser()
            req.store.settings(user).contactSync = false
            Shapes.ok("data" to mapOf("deletedCount" to req.store.clearContacts(user)))
        }
        r.get("/api/v2/social/contacts/information") { req ->
            val user = req.requireUser()
            Shapes.ok("data" to mapOf(
                "syncInfo" to mapOf("isAllowed" to req.store.settings(user).contactSync, "updated" to Store.now()),
                "contactCount" to req.store.contacts(user).size,
            ))
        }
        r.get("/api/v2/social/recommendation/user/contacts/count") { req -> Shapes.ok("data" to req.store.contactUsers(req.requireUser()).size) }
        r.get("/api/v2/social/recommendation/user/contacts/user-info") { req ->
            val user = req.requireUser()
            val list = req.store.contactUsers(user)
            val after = req.param("cursorId")
            val start = after?.let { a -> list.indexOfFirst { it.first.id.toString() == a } + 1 } ?: 0
            Shapes.ok("data" to Shapes.slice(list, start, req.intParam("size", 100)).map { (u, name) ->
                mapOf("cursorId" to u.id.toString(), "userId" to u.id, "contactName" to name, "nickName" to u.nickname,
                    "profileImageUrl" to req.own("/standin/img/user-${u.id}.png"))
            })
        }
        r.get("/api/v2/social/recommendation/user/kakao/has-user") { req ->
            Shapes.ok("data" to req.store.users.any { u -> u.socialLinks.any { it.startsWith("kakao:") } })
        }
    }
}
