package home.usecase

import app.ext.isVersionAtLeast

import com.lornera.wadiz.data.datasource.wadizDataSource.WadizPlatformDataSource
import com.lornera.wadiz.data.local.HiddenPreferenceHelper
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.network.dto.MyPageAdBanner

/** 서포터탭 광고 UseCase */
class SupporterTabAdUseCase(
    private val dataSource: WadizPlatformDataSource,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val hiddenPrefs: HiddenPreferenceHelper
) : AdBannerRepository {

    /**
     * 서포터탭 광고 기능 활성화 여부.
     * - 버전: RC(sd798) version 비교 결과가 참일 때만 ON
     * - 스테이지: RC(sd798) supportedDomains 중 현재 서버모드 포함 시에만 ON
     * - 설정 누락/불일치 → OFF
     */
    private suspend fun isAdFeatureEnabled(): Boolean {
        // If the remote config has no feature controls or no sd798 entry, the ad feature stays
        // off.
        val controls = remoteConfigRepository.featureControls()
        val sd798Feature = controls?.sd798 ?: return false

        // The fixed "9.20.0" goes first and the remote sd798 version second. Swapping them changes
        // the check.
        val versionCompare = "9.20.0".isVersionAtLeast(sd798Feature.version)
        // The current server mode must exactly equal one of supportedDomains. An empty list keeps
        // the feature off.
        return versionCompare && sd798Feature.supportedDomains.any { hiddenPrefs.getServerMode() == it }
    }

    override suspend fun getAdBanner(): MyPageAdBanner? {
        if (isAdFeatureEnabled() == false) return null
        
        // Returns null when data is null or empty. Otherwise one banner is picked at random, so
        // repeated calls can differ.
        return dataSource.getSupporterTabBanner().data?.randomOrNull()
    }
}
