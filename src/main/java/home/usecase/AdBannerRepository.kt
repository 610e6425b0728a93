package home.usecase

import com.lornera.wadiz.network.dto.MyPageAdBanner

interface AdBannerRepository {
    /**
     * Suspends, so callers need a coroutine; null when there is no banner to show.
     */
    suspend fun getAdBanner(): MyPageAdBanner?
}
