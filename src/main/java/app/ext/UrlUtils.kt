/*
 * Provides String extension helpers that classify the app's web URLs by path substring and turn
 * them into bottom-navigation ids, route-argument Bundles and icon ids. It also holds small
 * helpers for login redirects, query editing, hashing, version comparison, JSON-to-Bundle
 * conversion, dates, colors and Glide preloading. Most classifiers test `contains` in a fixed
 * order, so the first matching branch wins and a more specific path must stay above a broader one.
 * The functions share no state. `toBundle` and `toParcelableArray` call each other to turn nested
 * JSON arrays into arrays of Bundles.
 */
package app.ext

import com.lornera.wadiz.R
import app.image.DefaultRequestOptions
import app.validation.InputValidator
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import app.deeplink.ServerEnvironment
import com.bumptech.glide.Glide
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/** Login page URL that returns to this URL, used while not logged in. */
fun String.substLoginUrl(isLogin: ObservableBoolean) =
  if (!isLogin.get()) "/web/waccount/wAccountLogin?returnURL=$this" else this

/** Absolute login page URL (resolved by [serverMode]) that returns to this URL, used while not logged in. */
fun String.substLoginUrl(
  serverMode: ServerEnvironment.ServerMode,
  isLogin: Boolean
) = if (!isLogin) serverMode.getAbsoluteUrl("/web/waccount/wAccountLogin?returnURL=$this") else this

/** Login page URL that returns to this URL, used while not logged in. */
fun String.substLoginUrl(isLogin: Boolean) =
  if (!isLogin) "/web/waccount/wAccountLogin?returnURL=$this" else this

fun String.removeQueryParam(): String? = try {
  val url = URL(this)
  when (url.protocol) {
    "http", "https" -> {
      substringBefore("?")
    }

    else -> null
  }
} catch (e: Exception) {
  // A string that java.net.URL cannot parse, such as "foo/bar?x=1" with no scheme, throws and ends
  // up here as null.
  null
}

/** Path part of this URL. */
fun String.parsePath(): String? = this.toUri().path

/**
 * Glide Preloader
 * */
fun String?.preloadWithContext(context: Context) {
  // Null or empty URLs return early, so Glide never gets an empty model.
  if (this.isNullOrEmpty()) return
  Timber.d("[PRELOAD] $this")
  // Fetches the image into Glide's cache without a target, using the shared height request
  // options.
  Glide.with(context)
    .load(this)
    .apply(DefaultRequestOptions.heightOptions)
    .preload()
}

/**
 * Works like preloadWithContext, but the Glide request is bound to the activity's lifecycle.
 */
fun String?.preloadWithActivity(activity: FragmentActivity) {
  if (this.isNullOrEmpty()) return
  Timber.d("[PRELOAD] $this")
  Glide.with(activity)
    .load(this)
    .apply(DefaultRequestOptions.heightOptions)
    .preload()
}

/**
 * Each of the 20 digest bytes becomes two uppercase hex digits, giving 40 characters; masking with
 * 0xff turns a negative byte such as -1 into 255, which prints as "FF".
 */
fun String.sha1Hex(): String {
  val digest = MessageDigest.getInstance("SHA-1")
  val bytes = digest.digest(toByteArray(Charsets.UTF_8))
  return bytes.joinToString("") {
    "%02x".format(it.toInt() and 0xff).uppercase()
  }
}

/**
 * Only the empty string gives null; a blank string such as " " is returned as is.
 */
fun String.nullIfEmpty(): String? = this.takeIf { it.isNotEmpty() }

/** null when empty or "0" */
fun String.nullIfEmptyOrZero(): String? = this.takeIf { it.isNotEmpty() && it != "0" }

/**
 * A null value returns the receiver unchanged, and an empty receiver gives "" even when a value is
 * given. appendQueryParameter adds rather than replaces, so "a?k=1" with k=2 becomes "a?k=1&k=2".
 */
fun String.appendQueryParam(queryParamKey: String, value: String?): String {
  return when {
    this.isNotEmpty() -> value?.let {
      Uri.parse(this)
        .buildUpon()
        .appendQueryParameter(queryParamKey, it)
        .build()
        .toString()
    } ?: this
    else -> ""
  }
}

/** True if this string contains any of [targets]. */
fun String.containsAny(targets: List<String>?): Boolean = targets?.any { this.contains(it) } ?: false

/**
 * Null and empty input fail here, before InputValidator is called.
 */
fun String?.isValidInput(): Boolean {
  if (this.isNullOrEmpty()) return false
  return InputValidator.isValid(this)
}

/**
 * Campaign detail and coming-soon detail paths share one label, and store detail paths get
 * another.
 */
fun String.getCategoryName(): String? = when {
  this.contains("/web/campaign/detail/") || this.contains("/web/wcomingsoon/rwd/") -> "\ud540\ub529/\ud504\ub9ac\uc624\ub354/\uc624\ud508\uc608\uc815"
  this.contains("/web/store/detail/") -> "\uc2a4\ud1a0\uc5b4"
  else -> null
}

/**
 * Takes the first "Chrome/" followed by digits and dots; for example "... Chrome/1.2.3 Safari"
 * gives ("Chrome", "1.2.3"), and no match gives null.
 */
fun String.parseChromeVersion(): Pair<String, String>? = Regex("Chrome/([\\d.]+)").find(this)
    ?.let { Pair("Chrome", it.groupValues[1]) }

fun String.getGnbMenuId(domainUrl: String): Int? {
  // If path parsing fails, urlPath is null and only the supporter check below stops matching.
  val urlPath = runCatching { this.toUri().path }.getOrNull()
  return when {
    // Home matches the domain root with a trailing slash exactly, or any URL containing
    // "/web/main", which also covers sub-pages such as "/web/main/more".
    this == "$domainUrl/" ||
        this.contains("/web/main") ||
        this.contains("/web/wmain") -> R.id.home

    this.contains("/web/feed/main") -> R.id.feed
    this.contains("/web/wish/main") -> R.id.wish
    this.contains("/web/category/main") -> R.id.category
    // Substring match for the main page, suffix match on the path without its query via isSamePath
    // for maker pages, and exact path equality for the supporter page.
    this.contains("/web/mywadiz/main") ||
        this.isSamePath("/web/mywadiz/maker") ||
        urlPath == "/web/mywadiz/supporter" ||
        this.isSamePath("/web/mywadiz/maker/schedule") ||
        this.isSamePath("/web/mywadiz/maker/ad") -> R.id.myrewards

    else -> null
  }
}

/**
 * URL -> Bundle of route arguments (categoryCode, order, ...), or null when there are none.
 * REWARD: /web/wreward/main, /web/wreward/category/{CODE}, /web/wreward/category/categorybanner?order=RELEASING
 * STORE:  /web/store/main,   /web/store/best, /web/store/main?order=SALENAME
 */
fun String.toRouteArguments(): Bundle? = when {
  this.contains("/web/wreward/main") ||
      this.contains("/web/wreward/category") ||
      this.contains("web/wreward/category") ||
      this.contains("/web/preorder/main") ||
      this.contains("/web/wreward/comingsoon") -> {
    val bundle = Bundle()
    // For "/web/wreward/category/123?order=X", this gives categoryCode "123" and order "X".
    val uri = this.toUri()
    // The last path segment is the category code unless it is a fixed page name
    uri.lastPathSegment
      ?.takeUnless { it == "main" || it == "category" || it == "comingsoon" }
      ?.let { bundle.putString("categoryCode", it) }
    uri.getQueryParameter("order")?.let { bundle.putString("order", it) }
    // The "categorybanner" key is always put; its value is "categorybanner" only when that is the
    // last segment, and otherwise it is null. Because "categorybanner" is not excluded above, it
    // is also stored as categoryCode.
    bundle.putString(
      "categorybanner",
      uri.lastPathSegment?.takeIf { it == "categorybanner" }
    )
    if (bundle.isEmpty) null else bundle
  }

  this.contains("/web/store/main") || this.contains("/web/store/best") -> {
    val bundle = Bundle()
    // "/web/store/main?order=SALENAME" gives only order, because the segment "main" is excluded as
    // a category code.
    val uri = this.toUri()
    uri.lastPathSegment
      ?.takeUnless { it == "main" || it == "best" }
      ?.let { bundle.putString("categoryCode", it) }
    uri.getQueryParameter("order")?.let { bundle.putString("order", it) }
    // A plain "/web/store/best" yields neither key, so the result is null.
    if (bundle.isEmpty) null else bundle
  }

  this.contains("/web/video/shorts") ->
    try {
      val parsedUri = this.toUri()
      val bundle = Bundle()
      // Every query parameter is copied as a string; for a repeated key, getQueryParameter keeps
      // only the first value.
      parsedUri.queryParameterNames.forEach { key ->
        bundle.putString(key, parsedUri.getQueryParameter(key))
      }
      if (bundle.isEmpty) null else bundle
    } catch (e: Exception) {
      // Opaque URIs throw from queryParameterNames, and that failure becomes null.
      null
    }
  // Returns a Bundle only when QUERY_REDIRECT_URL is present.
  this.contains("/web/video/main") ->
    this.toUri().getQueryParameter("QUERY_REDIRECT_URL")
      ?.let { bundleOf("QUERY_REDIRECT_URL" to it) }

  this.contains("/web/video/detail") -> {
    val uri = this.toUri()
    val id = uri.getQueryParameter("id")
    val type = uri.getQueryParameter("type")
    val videoId = uri.getQueryParameter("videoId")
    // All three of id, type and videoId must be present, or no arguments are returned.
    if (id != null && type != null && videoId != null) {
      bundleOf("id" to id, "type" to type, "videoId" to videoId)
    } else {
      null
    }
  }

  this.contains("/web/benefit/main") ->
    runCatching {
      // A missing parameter decodes to "", which fails the host check and gives null. A
      // malformed percent escape throws and also gives null. A "+" in the value decodes to a
      // space.
      val redirectUrl = this.toUri().getQueryParameter("redirect_url").urlDecode()
      val redirectUri = redirectUrl.toUri()
      // Only https with this exact host is forwarded; any other scheme or host gives null.
      if (redirectUri.scheme == "https" && redirectUri.host == "www.funding.example") {
        bundleOf("redirect_url" to redirectUrl)
      } else {
        null
      }
    }.getOrNull()

  // These benefit pages pass the whole URL as "benefit_url"; "/web/benefit/main" has already been
  // taken by the branch above.
  this.contains("/web/benefit/promotion/events") ||
      this.contains("/web/benefit/promotion/plus") ||
      this.contains("/web/benefit/coupons/limited") ||
      this.contains("/web/benefit/promotion/exgroup") ||
      (this.contains("/web/benefit") && this.contains("isNative=true")) -> bundleOf("benefit_url" to this)

  else -> null
}

/**
 * Sub-menu id (R.id) for this URL, depending on the selected GNB tab [gnbId].
 */
fun String.getGnbIconRes(gnbId: Int = R.id.home): Int? = when {
  // The coming-soon check comes before the broader reward check; collection pages are excluded
  // here and match no later branch.
  this.contains("/web/wreward/comingsoon") && !this.contains("/web/wreward/comingsoon/collection") ->
    when (gnbId) {
      R.id.category -> R.id.ico_web_gnb_category_on
      R.id.home -> R.id.ico_web_gnb_home_on
      R.id.wish -> R.id.ico_web_gnb_wish_on
      else -> R.id.ico_web_gnb_home_on
    }

  // The same three tabs as above map to the "_on_off" icon variants.
  this.contains("/web/wreward/main") || this.contains("/web/wreward/category") || this.contains("web/wreward/category") ->
    when (gnbId) {
      R.id.category -> R.id.ico_web_gnb_category_on_off
      R.id.home -> R.id.ico_web_gnb_home_on_off
      R.id.wish -> R.id.ico_web_gnb_wish_on_off
      else -> R.id.ico_web_gnb_home_on_off
    }
  // Here the category tab selects the "on" shopping icon, while home and any other tab get the
  // "off" icon.
  this.contains("/web/store/main") ->
    when (gnbId) {
      R.id.category -> R.id.ico_web_gnb_shopping_on
      R.id.home -> R.id.ico_web_gnb_shopping_off
      R.id.myrewards -> R.id.ico_web_gnb_my_reward_on
      else -> R.id.ico_web_gnb_shopping_off
    }
  // These sub-menu icons are fixed and do not depend on gnbId.
  this.contains("/web/main/more") -> R.id.ico_web_submenu_more_view_off
  this.contains("/web/main/earlybird") -> R.id.ico_web_submenu_early_discount_on
  this.contains("/web/main/planned") -> R.id.ico_web_submenu_early_discount_off
  this.contains("/web/preorder/main") || this.contains("/web/wreward/global_encore") -> R.id.ico_web_submenu_preorder_off
  this.contains("/web/store/best") -> R.id.ico_web_submenu_best_on
  this.contains("/web/video/main") -> R.id.ico_web_submenu_video_on
  this.contains("/web/video/shorts") -> R.id.ico_web_submenu_short_on
  this.contains("/web/video/detail") -> R.id.ico_web_button_shorts
  // This must stay above the generic native benefit branch, since
  // "/web/benefit/main?isNative=true" would also match that branch.
  this.contains("/web/benefit/main") ->
    when (gnbId) {
      R.id.category -> R.id.ico_web_submenu_benefit_off
      R.id.home -> R.id.ico_web_submenu_benefit_on
      R.id.myrewards -> R.id.ico_web_gnb_my_reward_off
      else -> R.id.ico_web_submenu_benefit_on
    }
  this.contains("/web/benefit/promotion/exgroup") ->
    when (gnbId) {
      R.id.category -> R.id.ico_web_submenu_benefit_member_on
      R.id.home -> R.id.ico_web_submenu_benefit_member_off
      R.id.myrewards -> R.id.ico_web_gnb_my_reward_member_off
      else -> R.id.ico_web_submenu_benefit_member_off
    }
  this.contains("/web/benefit/promotion/events") || this.contains("/web/benefit/coupons/limited") || this.contains("/web/benefit/promotion/plus") ->
    when (gnbId) {
      R.id.category -> R.id.ico_web_submenu_benefit_event_on
      R.id.home -> R.id.ico_web_submenu_benefit_event_off
      R.id.myrewards -> R.id.ico_web_gnb_my_reward_event_off
      else -> R.id.ico_web_submenu_benefit_event_off
    }
  this.contains("/web/benefit/update/induce") ->
    when (gnbId) {
      R.id.category -> R.id.ico_web_coupon_off
      R.id.home -> R.id.ico_web_coupon_on
      R.id.myrewards -> R.id.ico_web_gnb_my_reward_coupon_off
      else -> R.id.ico_web_coupon_on
    }

  // Fallback for other native benefit pages: list view types reuse the event icons, and any other
  // view gets the native icons.
  this.contains("/web/benefit") && this.contains("isNative=true") ->
    if (this.contains("viewType=list") || this.contains("viewType=typeList"))
      when (gnbId) {
        R.id.category -> R.id.ico_web_submenu_benefit_event_on
        R.id.home -> R.id.ico_web_submenu_benefit_event_off
        R.id.myrewards -> R.id.ico_web_gnb_my_reward_event_off
        else -> R.id.ico_web_submenu_benefit_event_off
      }
    else
      when (gnbId) {
        R.id.category -> R.id.ico_web_submenu_benefit_native_on
        R.id.home -> R.id.ico_web_submenu_benefit_native_off
        R.id.myrewards -> R.id.ico_web_gnb_my_reward_native_off
        else -> R.id.ico_web_submenu_benefit_native_off
      }
  else -> null
}

fun String.lastPathSegmentWithPrefix(prefix: String?): String =
  this.toUri().pathSegments.lastOrNull()?.let { if (prefix != null) "$prefix$it" else it }.orEmpty()

/** ID and type of a detail page URL, e.g. (12345, "REWARD") */
fun String.parseIdAndType(): Pair<Long, String>? {
  val type = when {
    this.contains("/web/campaign/detail/") -> "REWARD"
    this.contains("/web/wcomingsoon/rwd/") -> "COMING_SOON"
    this.contains("/web/store/detail/") -> "STORE"
    else -> return null
  }
  // A non-numeric last segment, such as ".../detail/abc", gives null even when the type matched.
  val id = this.toUri().lastPathSegment?.toLongOrNull() ?: return null
  return Pair(id, type)
}

val String?.fromHtml: CharSequence
  get() {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
  }

fun String.isFeedOrWish(): Boolean =
  this.contains("/web/feed/main") || this.contains("/web/wish/main")

fun String.isFeedWishOrMaker(): Boolean =
  this.isFeedOrWish() ||
    this.contains("/web/mywadiz/maker/ad") ||
    this.contains("/web/mywadiz/maker/schedule")

/** True while the "MM/dd/yyyy HH:mm:ss" date is still in the future, or when it is missing or unparsable */
fun String?.parseDate(): Boolean {
  // A missing date counts as still in the future.
  if (this == null) {
    return true
  }
  val openSdf = try {
    // Parses with the default locale and time zone; text that does not match the pattern throws
    // and is treated as future.
    SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(this)
  } catch (_: Exception) {
    return true
  }
  if (openSdf == null) {
    return true
  }

  val todaySdf = Date()
  // A date equal to the current instant, or one already passed, gives false.
  return todaySdf.before(openSdf)
}

/**
 * "detailPost" and "detailBacker" match anywhere in the string, including in the query.
 */
fun String.isDetailPage(): Boolean {
  return this.contains("/web/campaign/detail/") ||
      this.contains("/web/wcomingsoon/rwd/") ||
      this.contains("/web/store/detail/") ||
      this.contains("/web/equity/campaign/") ||
      this.contains("/web/maker/detail/") ||
      this.contains("detailPost") ||
      this.contains("detailBacker")
}

fun String.isProductDetailPage(): Boolean {
  return this.contains("/web/campaign/detail/") ||
      this.contains("/web/wcomingsoon/rwd/") ||
      this.contains("/web/store/detail/")
}

fun String.isRewardPurchaseStep10(): Boolean = this.contains("/web/wpurchase/reward/step10")

/** True if this URL without its query ends with [url] without its query */
fun String.isSamePath(url: String): Boolean = substringBefore('?').endsWith(url.substringBefore('?'))

/**
 * Returns the receiver when value is true, and null otherwise.
 */
fun String.valueIfTrue(value: Boolean): String? = this.takeIf { value }

/** True if this dotted version is at least [otherVersion] */
fun String.isVersionAtLeast(otherVersion: String): Boolean {
  // Non-numeric parts count as 0, so "1.2.a" compares equal to "1.2.0".
  val parts1 = this.split(".").map { it.toIntOrNull() ?: 0 }
  val parts2 = otherVersion.split(".").map { it.toIntOrNull() ?: 0 }
  // The shorter list is padded with zeros, so "1.2" vs "1.2.0" gives true, and "1.10" vs "1.9"
  // gives true because 10 > 9.
  val maxLength = maxOf(parts1.size, parts2.size)
  for (i in 0 until maxLength) {
    val part1 = parts1.getOrElse(i) { 0 }
    val part2 = parts2.getOrElse(i) { 0 }
    if (part1 != part2) {
      return part1 > part2
    }
  }
  return true // 버전이 같으면 true
}

/** JSONArray of objects -> array of Bundles */
fun toParcelableArray(jsonArray: JSONArray): Array<Parcelable> {
  // Every element must be a JSONObject, or getJSONObject throws JSONException; each object is
  // serialized and parsed again by toBundle.
  return Array(jsonArray.length()) { i -> jsonArray.getJSONObject(i).toString().toBundle() }
}

/** JSON → Bundle */
fun String.toBundle(): Bundle {
  val bundle = Bundle()
  // Invalid JSON throws JSONException here.
  val json = JSONObject(this)

  // Nested objects and JSONObject.NULL fall into the else branch and are stored as strings; a JSON
  // null becomes "null".
  json.keys().forEach { key ->
    when (val value = json.get(key)) {
      is String -> bundle.putString(key, value)
      is Int -> bundle.putInt(key, value)
      is Boolean -> bundle.putBoolean(key, value)
      is Long -> bundle.putLong(key, value)
      is Double -> bundle.putDouble(key, value)
      is JSONArray -> bundle.putParcelableArray(key, toParcelableArray(value))
      else -> bundle.putString(key, value.toString())
    }
  }
  return bundle
}

/** UTF-8 URL encoding; null gives "" */
fun String?.urlEncode() = URLEncoder.encode(this ?: "", "UTF-8").orEmpty()

/** UTF-8 URL decoding; null gives "" */
fun String?.urlDecode(): String = this?.let { URLDecoder.decode(it, "UTF-8") } ?: ""

/**
 * Unlike substLoginUrl, this always wraps the receiver and does not encode it.
 */
fun String.toLoginUrl(): String = "/web/waccount/wAccountLogin?returnURL=$this"

/**
 * Accepts colors with or without "#", so "ff0000" is parsed as "#ff0000"; empty or unparsable
 * input gives 0, which is fully transparent.
 */
fun String?.parseColor(): Int {
  if (this.isNullOrEmpty()) return 0
  return try {
    if (startsWith("#"))
      Color.parseColor(this)
    else
      Color.parseColor("#$this")
  } catch (e: Exception) {
    0
  }
}

/**
 * Null gives ""; spaces become non-breaking so the text is not wrapped at them.
 */
fun String?.replaceSpacesWithNbsp(): String = (this ?: "").replace(' ', '\u00A0')
