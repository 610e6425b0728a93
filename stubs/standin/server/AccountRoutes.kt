/*
 * Part of the server stand-in (see StandInServer): sign-in and the account. E-mail sign-in is
 * checked against the seeded users (a wrong password is refused, five in a row lock the account
 * until a correct one); social sign-in knows only the accounts a seeded user has linked. A
 * successful sign-in opens a session whose key (authKey) the app sends back on every request.
 * An e-mail check mails (logs) a six-digit code that only the last code sent to the user confirms;
 * a confirmed code marks the user's e-mail verified.
 */
package standin.server

/**
 * Attaches each account endpoint to Routes in register; every handler reads its parameters and
 * headers from Req, reads or changes req.store, and answers with a map built by Shapes.ok or
 * Shapes.fail. Wrong-password counts are kept only in this object's map, keyed by the lowercased
 * e-mail and read or written under its lock, and a successful sign-in clears that e-mail's count.
 * The e-mail, social, web-to-native and refresh sign-ins all answer through signedIn, which turns
 * the user's social links, password, maker id and mobile number into the flags the app reads.
 */
object AccountRoutes {
    private val failures = mutableMapOf<String, Int>()
    private const val MAX_FAILURES = 5

    fun register(r: Routes) {
        r.post("/api/login/login") { req -> emailSignIn(req) }
        r.post("/api/login/social") { req ->
            val key = listOfNotNull(req.param("provider"), req.param("idToken") ?: req.param("token")).joinToString(":")
            val user = req.store.users.firstOrNull { key in it.socialLinks }
                ?: return@post Shapes.fail("SUSBA03", "No account is linked to this ${req.param("provider")} account yet.")
            signedIn(req, user, req.store.openSession(user), req.param("provider"))
        }
        r.post("/api/login/webToNativeLogin") { req ->
            val user = req.store.userBySession(req.param("loginToken")) ?: req.store.userBySession(req.param("webSessionId"))
                ?: return@post Shapes.fail("SUSBA24", "The web session has ended.")
            signedIn(req, user, req.store.openSession(user), "email")
        }
        r.post("/api/login/logout") { req ->
            req.store.closeSession(req.header("authKey"))
            Shapes.ok()
        }
        r.post("/api/waccount/info/refresh") { req ->
            val user = req.user ?: return@post Shapes.fail("SUSBA24", "Your session has ended. Please sign in again.")
            signedIn(req, user, req.header("authKey")!!, "email")
        }
        r.post("/api/waccount/auth/request/token") { req ->
            val user = req.requireUser()
            Shapes.ok("token" to req.store.openSession(user))
        }
        r.post("/api/app/getVersionCheck") { req -> version(req) }
        r.post("/api/app/updateApp") { req -> version(req) }
        r.post("/api/app/adid") { Shapes.ok() }
        r.post("/api/notification/push/read") { req ->
            val user = req.user
            Shapes.ok("datas" to if (user == null) 0 else req.store.messages(user, null).count { !it.read })
        }
        r.post("/api/main/track/section") { Shapes.ok() }
        r.post("/api/waccount/personalMessage/isNewMessage") { req ->
            val user = req.user
            Shapes.ok("isNewMessage" to (user != null && req.store.messages(user, null).any { !it.read }))
        }

        // account edits
        r.post("/api/login/updateNickName") { req ->
            val user = req.requireUser()
            val name = req.param("nickName")?.trim().orEmpty()
            when {
                name.length !in 2..20 -> Shapes.fail("SUSBA40", "A nickname has 2 to 20 characters.")
                req.store.users.any { it.id != user.id && it.nickname.equals(name, true) } -> Shapes.fail("SUSBA41", "This nickname is taken.")
                else -> { user.nickname = name; Shapes.ok() }
            }
        }
        r.post("/api/login/changePassword") { req ->
            val user = req.requireUser()
            if (req.store.changePassword(user, req.param("oldPassword"), req.param("newPassword"), req.header("authKey"))) Shapes.ok()
            else Shapes.fail("SUSBA21", "The current password is not correct.")
        }
        r.post("/api/login/addPassword") { req ->
            val user = req.requireUser()
            if (req.store.changePassword(user, req.store.passwordOf(user), req.param("password"), req.header("authKey"))) Shapes.ok("returnTitle" to "")
            else Shapes.fail("SUSBA22", "Enter a password.")
        }
        r.post("/api/waccount/auth/confirmpassword") { req ->
            val user = req.requireUser()
            if (req.param("password") == req.store.passwordOf(user)) Shapes.ok("authYn" to "Y")
            else Shapes.fail("SUSBA21", "The password is not correct.") + ("authYn" to "N")
        }
        r.post("/api/waccount/auth/checkauthinfo") { req ->
            val user = req.requireUser()
            Shapes.ok("authUserName" to if (user.emailVerified) user.email else "", "validMobileNumber" to mobileCertified(user))
        }
        r.post("/api/waccount/auth/sendauthmail") { req ->
            val user = req.requireUser()
            val address = req.param("standbyUserName")?.trim().orEmpty()
            if (!address.contains('@')) return@post Shapes.fail("SUSBA23", "Enter a valid e-mail address.")
            // Nothing is mailed from here: the code goes to the log (and the store's mailbox).
            StandInServer.log("mail to $address: your code is ${req.store.sendAuthMail(user, address)}")
            Shapes.ok()
        }
        r.post("/api/waccount/auth/confirmauthmail") { req ->
            val user = req.requireUser()
            if (req.store.confirmAuthMail(user, req.param("tokenValue"))) { user.emailVerified = true; Shapes.ok() } else Shapes.fail("SUSBA26", "The code is not correct.")
        }
        r.post("/api/ftaccountConfirm/requestSendUserAuthSms") { req ->
            req.requireUser()
            val mobile = req.param("mobileNumber")?.filter { it.isDigit() }.orEmpty()
            if (mobile.length < 10) Shapes.fail("SUSBA30", "Enter a mobile number.") + ("confirmId" to "")
            else Shapes.ok("confirmId" to "sms-${mobile.takeLast(4)}")
        }
        r.post("/api/ftaccountConfirm/requestUserSmsConfirm") { req ->
            val user = req.requireUser()
            val mobile = req.param("mobileNumber")?.filter { it.isDigit() }.orEmpty()
            // The code sent by text is the last six digits of the number (nothing is sent here).
            if (req.param("confirmId") == "sms-${mobile.takeLast(4)}" && req.param("authCode") == mobile.takeLast(6)) {
                user.mobileNumber = req.param("mobileNumber"); Shapes.ok()
            } else Shapes.fail("SUSBA31", "The code is not correct.")
        }
        r.post("/api/login/social/link") { req -> Shapes.ok() }
        r.post("/api/login/social/relink") { req -> Shapes.ok() }
        r.post("/api/login/social/unlink") { req -> req.requireUser(); Shapes.ok("returnTitle" to "") }
        r.get("/api/join/social/key") { req ->
            val token = req.param("accessToken") ?: throw BadRequest("accessToken")
            Shapes.ok("datas" to mapOf("socialKey" to Store.sha1("${req.param("providerType")}:$token")))
        }
        r.get("/api/join/social/terms") { req -> Shapes.ok("datas" to mapOf("termsTags" to listOf("service", "privacy", "marketing"))) }
        r.post("/api/waccount/join/isLicenseVerify") { req -> Shapes.fail("SUSBA50", "Identity checks are not available here.") + ("returnTitle" to "") }
        r.post("/api/waccount/join/directLicenseVerify") { req -> Shapes.fail("SUSBA50", "Identity checks are not available here.") + ("returnTitle" to "") }
    }

    private fun emailSignIn(req: Req): Map<String, Any?> {
        val email = req.param("userName")?.trim().orEmpty()
        val password = req.param("password")
        if (email.isEmpty() || password.isNullOrEmpty()) return Shapes.fail("SUSBA20", "Enter your e-mail and password.")
        synchronized(failures) {
            if ((failures[email.lowercase()] ?: 0) >= MAX_FAILURES && req.store.users.any { it.email.equals(email, true) && req.store.passwordOf(it) != password })
                return Shapes.fail("SUSBA65", "Too many wrong passwords. Reset your password to sign in.")
        }
        val (user, key) = req.store.signIn(email, password) ?: run {
            val count = synchronized(failures) { (failures[email.lowercase()] ?: 0).plus(1).also { failures[email.lowercase()] = it } }
            return if (count >= MAX_FAILURES) Shapes.fail("SUSBA65", "Too many wrong passwords. Reset your password to sign in.")
            else Shapes.fail("SUSBA21", "The e-mail or password is not correct.")
        }
        synchronized(failures) { failures.remove(email.lowercase()) }
        return signedIn(req, user, key, "email")
    }

    /** Y for a user whose mobile number is certified (the seeded users with a number), else N. */
    private fun mobileCertified(user: User) = if (user.mobileNumber != null) "Y" else "N"

    /** ResponseLogIn for a signed-in user. */
    fun signedIn(req: Req, user: User, key: String, mode: String?): Map<String, Any?> {
        val links = user.socialLinks.map { it.substringBefore(':').lowercase() }
        fun linked(p: String) = if (p in links) 1 else 0
        val hasPassword = if (req.store.passwordOf(user) == null) 0 else 1
        return Shapes.ok(
            "userId" to user.id.toString(),
            "authKey" to key,
            "userName" to user.email,
            "nickName" to user.nickname,
            "birth" to user.birth,
            "photoThumbnailUrl" to req.own("/standin/img/user-${user.id}.png"),
            "linkageFacebook" to linked("facebook"), "linkageNaver" to linked("naver"), "linkageTwitter" to 0,
            "linkageKakao" to linked("kakao"), "linkageGoogle" to linked("google"),
            "passwordExist" to hasPassword,
            "accntType" to if (user.makerId != null) "MAKER" else "SUPPORTER",
            "validMobileNumber" to mobileCertified(user), "mobileNumber" to user.mobileNumber,
            "corpYn" to if (user.makerId != null) "Y" else "N",
            "makerYn" to if (user.makerId != null) "Y" else "N",
            "jurorYn" to "N",
            "authYn" to if (user.emailVerified) "Y" else "N",
            "possessionPoint" to user.points,
            "possessionCouponCnt" to req.store.coupons(user).size,
            "loginByPassword" to hasPassword,
            "realName" to user.realName,
            "loginMode" to mode,
            "encUserId" to user.encUserId,
        )
    }

    private fun version(req: Req): Map<String, Any?> =
        Shapes.ok("sessionId" to (req.header("sessionId")?.takeIf { it.isNotBlank() } ?: java.util.UUID.randomUUID().toString()))
}
