/*
 * Builds the feed's top banner from the remote-config banner data on the IO dispatcher. A known
 * case banner is tried first, subject to its login and contact-sync conditions. If that gives
 * null, the notice banner is used. Any exception while fetching or building the banner yields
 * null, so callers get no banner and no error.
 */
package app.filter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.bridge.BridgeActions
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.FeedTopBannerModel
import com.lornera.wadiz.network.remoteconfig.FeedTopBannerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchFeedTopBannerUseCaseImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val appDataSource: WadizAppDataSource,
    private val dataManager: DataManager,
    private val context: Context,
) : FeedTopBannerSource {
    /**
     * runCatching covers both the remote fetch and the model building, so a thrown exception from
     * either turns into a null result instead of propagating to the caller.
     */
    override suspend fun fetchTopBanner(): FeedTopBannerModel? = withContext(Dispatchers.IO) {
        runCatching {
            createTopBannerModel(topBannerData = remoteConfigRepository.getFeedBanner())
        }.getOrNull()
    }

    private suspend fun createTopBannerModel(topBannerData: FeedTopBannerData?): FeedTopBannerModel? {
        // The case banner takes priority. The notice banner is built only when the case lookup
        // returns null, and its event pairs the openContents bridge action with the notice link.
        return findByFeedTopBanner(caseName = topBannerData?.case) ?: topBannerData?.noticeBanner?.let { notice ->
            FeedTopBannerModel(
                title = notice.title,
                description = notice.description,
                event = BridgeActions.openContents to notice.linkUrl,
            )
        }
    }

    private suspend fun findByFeedTopBanner(caseName: String?): FeedTopBannerModel? {
        val findByCase = FeedTopBannerModel.FeedBannerCase.findByCase(caseName)
        // For a login-only case with a logged-out user, this returns null, so createTopBannerModel
        // falls back to the notice banner.
        if (findByCase?.needLogin == true) {
            if (dataManager.isLogin.get().not()) {
                return null
            }
        }
        return when {
            findByCase?.needAllowContactSync == true -> {
                val contacts = appDataSource.getResponseContactsUserInfo().data.syncInfo

                val hasContactPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CONTACTS,
                ) == PackageManager.PERMISSION_GRANTED

                // A null syncInfo makes the isAllowed check false, so only a granted permission
                // hides the banner. For example, isAllowed true with permission denied shows the
                // case banner.
                val model = when {
                    (contacts?.isAllowed == false) || hasContactPermission -> null
                    else -> FeedTopBannerModel.FeedBannerCase.findByFeedTopBannerModel(caseName)
                }
                model
            }

            else -> {
                FeedTopBannerModel.FeedBannerCase.findByFeedTopBannerModel(caseName)
            }
        }
    }
}
