package com.lornera.wadiz.analytics

/**
 *
 * [Fragment]에 화면 트래킹 설정
 *
 * deepLinkUrl 있는 경우 설정 - deepLinkUrl.contains(screenUrl)
 */
interface ScreenViewInterface {

    val screenViewData: ScreenViewData

    fun canSend(): Boolean = true

    companion object {

        /**
         * Shared by every screen and single-use: the first screen to read it consumes it, and
         * later screens see null.
         */
        private var deepLinkUrl: String? = null

        fun setDeepLinkUrl(deepLinkUrl: String?) {
            this.deepLinkUrl = deepLinkUrl
        }

        /**
         * 한 번 읽으면 null 로 초기화
         */
        fun getDeepLinkUrl(): String? {
            val temp = deepLinkUrl
            deepLinkUrl = null
            return temp
        }
    }
}
