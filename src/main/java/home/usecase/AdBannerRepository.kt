package home.usecase

import com.lornera.wadiz.network.dto.MyPageAdBanner

interface AdBannerRepository {
    /**
     * Suspends, so callers need a coroutine, and it returns a non-null banner.
     */
    suspend fun getAdBanner(): MyPageAdBanner
}
