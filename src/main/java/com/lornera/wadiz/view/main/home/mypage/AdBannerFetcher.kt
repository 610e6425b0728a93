package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.network.dto.MyPageAdBanner
import kotlinx.coroutines.CoroutineScope

/**
 * AdBannerFetcher 클래스는 MyPage Ad Banner를 페칭합니다.
 * 실패 시 null을 반환합니다.
 */
internal class AdBannerFetcher(
    private val model: MyWadizSupporterViewModel,
    private val scope: CoroutineScope
) {
    /**
     * Every exception, CancellationException included, is swallowed without logging and becomes
     * null.
     */
    suspend operator fun invoke(): MyPageAdBanner? {
        return runCatching {
            model.getMyPageAdBanner()
        }.getOrNull()
    }
}
