package app.analytics

/** The attribution tracker (AppsFlyerTracker): named events, the signed-in user, release. */
interface Tracker {
    fun track(eventName: String, data: String? = null, currentPageUrl: String? = null)
    fun setLoginState(isLogin: Boolean)
    fun destroy()
}
