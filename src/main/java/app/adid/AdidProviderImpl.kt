/*
 * Supplies an advertising id and caches it through DataManager. getAdid asks Google Play services
 * for the id. It falls back to a random UUID when that id is missing, all zeros, or ad tracking is
 * limited. getAdidSingle first reads the stored value and only calls getAdid when nothing usable
 * is stored, then saves the result. The Context and DataManager are resolved lazily on first use,
 * and one instance is shared through the companion SingletonHolder.
 */
package app.adid

import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.DataManagerImpl
import util.singleton.SingletonHolder
import java.util.UUID

/**
 * # 광고 ID 공급자
 * Google Play Service 에서 가져올 수 없는 경우 무작위 값이 생성되어 저장 공급함 (error 난다면 `""` blank 값을 줌)
 */
class AdidProviderImpl private constructor() : AdidProvider {

    /**
     * Resolved on first access, so building the singleton does not touch the application.
     */
    private val contextLazy = lazy { getAppContext() }
    /**
     * Built from the lazily resolved context.
     */
    private val dataManagerLazy = lazy { createDataManagerImpl(this) }

    private val context: Context
        get() = contextLazy.value

    private val dataManager: DataManager
        get() = dataManagerLazy.value

    override fun getAdid(): String {
        // Starts as the fallback. It is returned unchanged if the lookup throws or yields null.
        var adid = UUID.randomUUID().toString()
        try {
            var id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            Timber.i("[ADID] $id")
            // isAdTrackingLimited makes a second, separate Play services lookup.
            if (id == "00000000-0000-0000-0000-000000000000" || isAdTrackingLimited()) id = adid
            if (id != null) adid = id
        } catch (e: Exception) {
            Timber.e(e)
        }
        return adid
    }

    override fun isAdTrackingLimited(): Boolean {
        try {
            // Any failure of the lookup is treated as tracking not limited.
            return AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
        } catch (e: Exception) {
        }
        return false
    }

    override fun getAdidSingle(): Single<String> {
        return Single.create { emitter ->
            try {
                // A stored value is reused as is, so a fallback UUID saved once stays stable
                // across calls.
                var adid = dataManager.getADID()
                if (adid.isEmpty() || "00000000-0000-0000-0000-000000000000" == adid) {
                    adid = getAdid()
                    dataManager.setADID(adid)
                }
                emitter.onSuccess(adid)
            } catch (e: Exception) {
                Timber.e(e)
                // Errors are never emitted. Subscribers get an empty string instead.
                if (!emitter.isDisposed) emitter.onSuccess("")
            }
        }
    }

    companion object : SingletonHolder<AdidProviderImpl, Any>({ AdidProviderImpl() }) {

        private fun getAppContext(): Context {
            return WadizApplication.getAppContext()
        }

        private fun createDataManagerImpl(provider: AdidProviderImpl): DataManagerImpl {
            return DataManagerImpl.getInstance(
                provider.context
            )
        }
    }
}
