/*
 * Part of the server stand-in (see StandInServer): the store it answers from. Loaded from the one
 * seed file; the writes the app makes (wishes, alarms, settings, profile edits, follows, keyword
 * alarms, sign-in sessions) change it for as long as the stand-in runs.
 */
package standin.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

data class Category(val code: String, val name: String, val services: List<String>, val description: String? = null)

data class Maker(val id: Long, val name: String, val corpNo: Long, val intro: String = "", var followers: Int = 0, val clubMember: Boolean = false)

data class User(
    val id: Long,
    val encUserId: Long,
    val email: String,
    /** Null for a user who signs in only through a linked social account. */
    val password: String? = null,
    var nickname: String,
    val realName: String,
    val makerId: Long? = null,
    var mobileNumber: String? = null,
    var birth: String? = null,
    var intro: String = "",
    var points: Int = 0,
    val interests: List<String> = emptyList(),
    val socialLinks: List<String> = emptyList(),
    /** Whether the user's e-mail address has been confirmed with a mailed code. */
    var emailVerified: Boolean = true,
)

/** kind: funding, comingsoon, preorder, store or equity. */
data class Project(
    val id: Long,
    val kind: String,
    val title: String,
    val summary: String,
    val makerId: Long,
    val category: String,
    val rate: Int = 0,
    val amount: Long = 0,
    var participants: Int = 0,
    val daysLeft: Int = 0,
    val openInDays: Int = 0,
    val startedDaysAgo: Int = 0,
    val price: Int = 0,
    val discountRate: Int? = null,
    val satisfaction: Float = 0f,
    val reviews: Int = 0,
    val freeShipping: Boolean = false,
    val labels: List<String> = emptyList(),
    val keywords: List<String> = emptyList(),
    val ad: Boolean = false,
    /** A coming-soon project whose maker asks for the supporter's consent to contact them (a pre-reservation). */
    val preReservation: Boolean = false,
)

/** place: where it shows (HOME_CAROUSEL, HOME_RECTANGLE, MY_PAGE, EVENT, SYDATRA, POPUP, CATEGORY, STORE, INTRO: the splash, or a tab's advertise code: rwdHome, rwdOpen, RGK). */
data class Banner(val id: Long, val place: String, val title: String, val subtitle: String = "", val link: String, val ad: Boolean = false)

data class QuickMenu(val title: String, val link: String, val external: Boolean = false)

/** kind: video (the video tab) or short (shorts); projectIds: the projects it shows. */
data class Video(val id: Long, val kind: String, val title: String, val youtubeId: String, val projectIds: List<Long>, val tag: String? = null, val views: Int = 0)

/**
 * A coupon template. kind: funding or store; amount: won off, or percent when it is 100 or less;
 * downloadable: users can take it themselves; owners: the users who hold it from the start;
 * event: the coupon event name the app downloads it by (e.g. WELCOME_COUPON), if any.
 */
data class Coupon(val id: Long, val name: String, val kind: String, val amount: Int, val minOrder: Int = 0, val daysLeft: Int = 30, val downloadable: Boolean = true, val owners: List<Long> = emptyList(), val event: String? = null)

/**
 * A benefit of the benefit home. kind: COUPON, EVENT, EXPERIENCE (a list or page the app draws itself) or PAGE (a
 * server-driven page, offering its coupon through the coupon's event); requiredVersion: the benefit API version the
 * app needs to open it (an older app goes to its update page instead).
 */
data class Benefit(val id: Long, val kind: String, val title: String, val subtitle: String = "", val link: String, val couponId: Long? = null, val requiredVersion: String? = null)

data class Message(val id: Long, val userId: Long, val type: String, val title: String, val body: String, val link: String? = null, var read: Boolean = false, val daysAgo: Int = 0, val projectId: Long? = null)

data class HomeSection(val card: String, val title: String? = null, val kind: String? = null, val sort: String? = null, val size: Int = 4, val group: String? = null)

/** A startup's studio record; the studio's edits change it. */
data class Startup(
    val corpNo: Long,
    val makerId: Long,
    var name: String,
    val industry: String,
    val workingYear: Int,
    /** In thousands of won, the unit the startup list reads. */
    val sales: Long,
    var coreMessage: String,
    val campaignStatus: String,
    val investmentHope: Boolean,
    val stage: String,
    val interested: MutableSet<Long> = mutableSetOf(),
    val members: MutableList<MutableMap<String, Any?>> = mutableListOf(),
    val investments: MutableList<MutableMap<String, Any?>> = mutableListOf(),
    val irRequests: MutableList<MutableMap<String, Any?>> = mutableListOf(),
    val texts: MutableMap<String, String> = mutableMapOf(),
    var baseInfo: Map<String, Any?>? = null,
    var tech: Map<String, Any?>? = null,
    var video: Map<String, Any?>? = null,
    var ir: Map<String, Any?>? = null,
    var adminRequest: Map<String, Any?>? = null,
    val contracts: MutableList<Long> = mutableListOf(),
)

/** A sign-in: whose, and when it was opened. */
data class Session(val userId: Long, val opened: Long)

data class Keywords(val popular: List<String>, val hashtags: List<String>, val recommended: List<String> = emptyList())

data class Settings(
    var marketing: MutableMap<String, Boolean> = mutableMapOf(),
    var keywordPush: Boolean = true,
    var socialRecommendation: Boolean = false,
    var contactSync: Boolean = false,
)

data class Seed(
    val categories: List<Category>,
    val makers: List<Maker>,
    val users: List<User>,
    val projects: List<Project>,
    val banners: List<Banner>,
    val quickMenus: List<QuickMenu>,
    val home: List<HomeSection>,
    val videos: List<Video>,
    val coupons: List<Coupon>,
    val benefits: List<Benefit>,
    val messages: List<Message>,
    val keywords: Keywords,
    val wishes: Map<String, List<Long>> = emptyMap(),
    val alarms: Map<String, List<Long>> = emptyMap(),
    val follows: Map<String, List<Long>> = emptyMap(),
    val keywordAlarms: Map<String, List<String>> = emptyMap(),
    val settings: Map<String, Map<String, Boolean>> = emptyMap(),
    val startups: List<Startup> = emptyList(),
    val startupCodes: Map<String, List<List<String>>> = emptyMap(),
)

class Store(seed: Seed) {
    val categories = seed.categories
    val makers = seed.makers
    val users = seed.users
    val projects = seed.projects
    val banners = seed.banners
    val quickMenus = seed.quickMenus
    val home = seed.home
    val videos = seed.videos
    val coupons = seed.coupons
    val benefits = seed.benefits
    val messages = seed.messages.toMutableList()
    val keywords = seed.keywords
    val startups = seed.startups
    val startupCodes = seed.startupCodes

    private val wishes = seed.wishes.map { (u, ids) -> u.toLong() to ids.toMutableSet() }.toMap().toMutableMap()
    private val alarms = seed.alarms.map { (u, ids) -> u.toLong() to ids.toMutableSet() }.toMap().toMutableMap()
    private val follows = seed.follows.map { (u, ids) -> u.toLong() to ids.toMutableSet() }.toMap().toMutableMap()
    private val keywordAlarms = seed.keywordAlarms.map { (u, k) -> u.toLong() to k.toMutableList() }.toMap().toMutableMap()
    private val settings = seed.settings.map { (u, m) -> u.toLong() to Settings(marketing = m.toMutableMap()) }.toMap().toMutableMap()
    private val sessions = mutableMapOf<String, Session>()
    private val sessionLifetime = System.getProperty("standin.sessionSeconds")?.toLongOrNull()?.times(1000)
    private val owned = coupons.flatMap { c -> c.owners.map { it to c.id } }.groupBy({ it.first }, { it.second })
        .mapValues { it.value.toMutableSet() }.toMutableMap()
    private val searchCounts = mutableMapOf<String, Int>()

    // ---- reads ----

    fun project(id: Long): Project? = projects.firstOrNull { it.id == id }
    fun maker(id: Long): Maker? = makers.firstOrNull { it.id == id }
    fun makerOf(p: Project): Maker = maker(p.makerId) ?: Maker(p.makerId, "", 0)
    fun category(code: String?): Category? = categories.firstOrNull { it.code == code }
    fun user(id: Long): User? = users.firstOrNull { it.id == id }
    fun userByEnc(enc: Long?): User? = users.firstOrNull { it.encUserId == enc }

    fun ofKind(kind: String): List<Project> = projects.filter { it.kind == kind }

    /** Projects of a kind narrowed by keyword and category, in the order the sort names. */
    fun find(kind: String?, keyword: String? = null, category: String? = null, sort: String? = null): List<Project> {
        val words = keyword?.trim()?.lowercase()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
        val found = projects.filter { p ->
            (kind == null || p.kind == kind) &&
                (category.isNullOrEmpty() || p.category == category) &&
                words.all { w -> text(p).contains(w) }
        }
        return sorted(found, sort)
    }

    private fun text(p: Project) = (listOf(p.title, p.summary, makerOf(p).name, category(p.category)?.name.orEmpty()) + p.keywords)
        .joinToString(" ").lowercase()

    fun sorted(list: List<Project>, sort: String?): List<Project> = when (sort?.lowercase()) {
        "popular", "support", "postfeed", "participant", "participants", "supporters" -> list.sortedByDescending { it.participants }
        "amount" -> list.sortedByDescending { it.amount }
        "closing", "endingsoon", "ending" -> list.sortedBy { if (it.daysLeft > 0) it.daysLeft else Int.MAX_VALUE }
        "recent", "latest", "new", "newest" -> list.sortedBy { it.startedDaysAgo }
        "open", "opendate", "imminent" -> list.sortedBy { it.openInDays }
        "rate", "achievement" -> list.sortedByDescending { it.rate }
        "lowprice", "price_asc" -> list.sortedBy { salePrice(it) }
        "highprice", "price_desc" -> list.sortedByDescending { salePrice(it) }
        "satisfaction", "review" -> list.sortedWith(compareByDescending<Project> { it.satisfaction }.thenByDescending { it.reviews })
        else -> list.sortedWith(compareByDescending<Project> { it.ad }.thenByDescending { it.rate + it.participants / 10 })
    }

    fun salePrice(p: Project): Int = p.discountRate?.let { p.price * (100 - it) / 100 } ?: p.price

    fun bannersAt(place: String): List<Banner> = banners.filter { it.place.equals(place, true) }

    // ---- sign-in ----

    /** The session key for a correct e-mail and password, else null. */
    @Synchronized
    fun signIn(email: String?, password: String?): Pair<User, String>? {
        val user = users.firstOrNull { it.email.equals(email?.trim(), true) } ?: return null
        if (passwordOf(user) != password) return null
        return user to openSession(user)
    }

    @Synchronized
    fun openSession(user: User): String = UUID.randomUUID().toString().also { sessions[it] = Session(user.id, System.currentTimeMillis()) }

    /** The session's user; a session older than the lifetime set by standin.sessionSeconds has ended. */
    @Synchronized
    fun userBySession(key: String?): User? {
        val session = key?.let { sessions[it] } ?: return null
        if (sessionLifetime != null && System.currentTimeMillis() - session.opened > sessionLifetime) {
            sessions.remove(key)
            return null
        }
        return user(session.userId)
    }

    @Synchronized
    fun closeSession(key: String?) {
        sessions.remove(key)
    }

    /** A new password ends the user's other sessions (those signed in elsewhere), as the service does. */
    @Synchronized
    fun changePassword(user: User, old: String?, new: String?, keep: String? = null): Boolean {
        if (old != passwordOf(user) || new.isNullOrBlank()) return false
        passwords[user.id] = new
        sessions.entries.removeIf { it.value.userId == user.id && it.key != keep }
        return true
    }

    private val passwords = mutableMapOf<Long, String>()

    fun passwordOf(user: User): String? = passwords[user.id] ?: user.password

    // ---- e-mail codes ----

    private val mailCodes = mutableMapOf<Long, Pair<String, String>>()

    /** A new six-digit code mailed to the address for the user (the last one mailed is the one that counts). */
    @Synchronized
    fun sendAuthMail(user: User, address: String): String =
        "%06d".format(java.security.SecureRandom().nextInt(1_000_000)).also { mailCodes[user.id] = address to it }

    /** Whether the code is the one last mailed to the user; a right code is used up. */
    @Synchronized
    fun confirmAuthMail(user: User, code: String?): Boolean =
        (mailCodes[user.id]?.second == code).also { if (it) mailCodes.remove(user.id) }

    /** The code waiting in the mailbox of the address, if any (what its owner would read). */
    @Synchronized
    fun mailedCode(address: String): String? = mailCodes.values.lastOrNull { it.first.equals(address, true) }?.second

    // ---- personal state ----

    @Synchronized
    fun wishes(user: User): Set<Long> = wishes[user.id].orEmpty().toSet()

    @Synchronized
    fun setWish(user: User, projectId: Long, on: Boolean) {
        val set = wishes.getOrPut(user.id) { mutableSetOf() }
        if (on) set += projectId else set -= projectId
    }

    /** How many users wish for a project. */
    @Synchronized
    fun wishCount(projectId: Long): Int = wishes.values.count { projectId in it }

    @Synchronized
    fun alarms(user: User): Set<Long> = alarms[user.id].orEmpty().toSet()

    @Synchronized
    fun setAlarm(user: User, projectId: Long, on: Boolean) {
        val set = alarms.getOrPut(user.id) { mutableSetOf() }
        val changed = if (on) set.add(projectId) else set.remove(projectId)
        if (changed) project(projectId)?.let { it.participants += if (on) 1 else -1 }
    }

    @Synchronized
    fun follows(user: User): Set<Long> = follows[user.id].orEmpty().toSet()

    @Synchronized
    fun setFollow(user: User, makerId: Long, on: Boolean) {
        val set = follows.getOrPut(user.id) { mutableSetOf() }
        val changed = if (on) set.add(makerId) else set.remove(makerId)
        if (changed) maker(makerId)?.let { it.followers += if (on) 1 else -1 }
    }

    @Synchronized
    fun keywordAlarms(user: User): List<String> = keywordAlarms[user.id].orEmpty().toList()

    @Synchronized
    fun setKeywordAlarm(user: User, keyword: String, on: Boolean) {
        val list = keywordAlarms.getOrPut(user.id) { mutableListOf() }
        list.remove(keyword)
        if (on) list.add(0, keyword)
    }

    @Synchronized
    fun settings(user: User): Settings = settings.getOrPut(user.id) { Settings() }

    @Synchronized
    fun coupons(user: User): List<Coupon> = owned[user.id].orEmpty().mapNotNull { id -> coupons.firstOrNull { it.id == id } }

    /** Gives the user a downloadable coupon; false when it is not one or already held. */
    @Synchronized
    fun takeCoupon(user: User, coupon: Coupon): Boolean =
        coupon.downloadable && owned.getOrPut(user.id) { mutableSetOf() }.add(coupon.id)

    private val contacts = mutableMapOf<Long, MutableMap<String, String>>()

    /** The user's uploaded contacts: mobile number (digits) to name. */
    @Synchronized
    fun contacts(user: User): Map<String, String> = contacts[user.id].orEmpty().toMap()

    @Synchronized
    fun putContact(user: User, mobile: String, name: String?) {
        val map = contacts.getOrPut(user.id) { mutableMapOf() }
        val digits = mobile.filter { it.isDigit() }
        if (name == null) map.remove(digits) else map[digits] = name
    }

    @Synchronized
    fun clearContacts(user: User): Int = contacts.remove(user.id)?.size ?: 0

    /** Other users whose mobile number is among the user's contacts. */
    fun contactUsers(user: User): List<Pair<User, String>> {
        val mine = contacts(user)
        return users.filter { it.id != user.id }.mapNotNull { u -> u.mobileNumber?.filter { it.isDigit() }?.let { mine[it] }?.let { u to it } }
    }

    // ---- search ----

    @Synchronized
    fun countSearch(keyword: String?) {
        val k = keyword?.trim()?.takeIf { it.isNotEmpty() } ?: return
        searchCounts[k] = (searchCounts[k] ?: 0) + 1
    }

    /** The seeded popular keywords, with the ones searched here moved up by how often. */
    @Synchronized
    fun popularKeywords(): List<String> {
        val seeded = keywords.popular
        val all = (searchCounts.keys + seeded).distinct()
        return all.sortedByDescending { (searchCounts[it] ?: 0) * 100 + (seeded.size - seeded.indexOf(it).let { i -> if (i < 0) seeded.size else i }) }
    }

    // ---- inbox ----

    @Synchronized
    fun messages(user: User, type: String?): List<Message> =
        messages.filter { it.userId == user.id && (type.isNullOrEmpty() || type.equals("ALL", true) || it.type.equals(type, true)) }
            .sortedBy { it.daysAgo }

    @Synchronized
    fun readAll(user: User, type: String?) = messages(user, type).forEach { it.read = true }

    companion object {
        private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        fun load(file: File): Store {
            val seed = moshi.adapter(Seed::class.java).fromJson(file.readText()) ?: error("empty seed $file")
            return Store(seed)
        }

        fun sha1(text: String): String = MessageDigest.getInstance("SHA-1").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }

        private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        /** Local date-time text (yyyy-MM-dd'T'HH:mm:ss) the given days from now at noon. */
        fun day(daysFromNow: Int): String = noon(daysFromNow).format(stamp)

        private fun noon(daysFromNow: Int): LocalDateTime = LocalDateTime.now().toLocalDate().plusDays(daysFromNow.toLong()).atTime(12, 0)

        fun now(): String = LocalDateTime.now().withNano(0).format(stamp)

        private val spaced = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /** [day] as yyyy-MM-dd HH:mm:ss: the coming-soon due dates, whose date part the app takes before the space. */
        fun dueDay(daysFromNow: Int): String = noon(daysFromNow).format(spaced)

        private val dotted = DateTimeFormatter.ofPattern("yyyy.MM.dd")

        /** [day] as yyyy.MM.dd: the dates the app shows as they come (early-bird schedules, IR request dates). */
        fun shownDay(daysFromNow: Int): String = noon(daysFromNow).format(dotted)
    }
}
