package app.web2

import android.webkit.WebView

/**
 * Cookie access keyed by URL, plus session and third-party controls.
 */
interface CookieStore2 {

  /**
   * Get cookie from url
   */
  fun getCookie2(url: String): String?

  /**
   * Set cookie to url
   */
  fun setCookie2(url: String, value: String)

  /**
   * Clear all session cookie
   */
  fun clearSessionCookies()

  /**
   * Third party cookies
   */
  fun setThirdPartyCookies(view: WebView, accept: Boolean = true)

}
