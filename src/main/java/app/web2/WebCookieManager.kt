/*
 * Wraps the platform CookieManager behind CookieStore2 and fetches the shared instance lazily on
 * first use. The companion hands the constructor to SingletonHolder.
 */
package app.web2

import timber.log.Timber
import android.webkit.CookieManager
import android.webkit.WebView
import util.singleton.SingletonHolder

class WebCookieManager : CookieStore2 {

  /**
   * Use lazy for [CookieManager]
   */
  private val cookieManager by lazy {
    createInstance()
  }

  /**
   * Get cookie from url
   */
  override fun getCookie2(url: String): String? {
    return cookieManager.getCookie(url)
  }

  /**
   * Set cookie to url
   */
  override fun setCookie2(url: String, value: String) {
    with(cookieManager) {
      setCookie(url, value)
    }
  }

  /**
   * Clear all session cookie
   */
  override fun clearSessionCookies() {
    with(cookieManager) {
      setAcceptCookie(true)
      // Removal runs asynchronously, and the callback logs whether any session cookie was removed.
      removeSessionCookies {
        // log
        logRemoveSessionCookie(it)
      }
      // flush writes the current cookie state to persistent storage.
      flush()
    }
  }

  /**
   * Third party cookies
   */
  override fun setThirdPartyCookies(view: WebView, accept: Boolean) {
    with(cookieManager) {
      // Cookies as a whole are switched on first. Third-party acceptance is then set for this
      // WebView only.
      setAcceptCookie(true)
      setAcceptThirdPartyCookies(view, accept)
      flush()
    }
  }

  companion object : SingletonHolder<WebCookieManager, Any?>({ WebCookieManager() }) {

    private fun createInstance(): CookieManager {
      return CookieManager.getInstance()
    }

    private fun logRemoveSessionCookie(flag: Boolean?) {
      Timber.i("REMOVE SESSION COOKIE $flag")
    }

  }

}
