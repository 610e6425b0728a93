/*
 * Holds the pitching URL state of one campaign and calls DataManager to load, register and delete
 * it on the IO scheduler. setCampaignId has to run before any request, since each request sends
 * campaignId. Load and register results come back on the main thread and update uploadSuccess, the
 * stored URLs and the PitchingView. Delete instead returns a Single that the caller subscribes to.
 */
package app.pitching

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.PitchingModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponsePitchingDTO
import com.lornera.wadiz.view.base.BaseRxViewModel

class PitchingViewModel(private val dataManager: DataManager, private val pitchingInterface : PitchingView) : BaseRxViewModel() {

    /**
     * Last URL from a successful load or register; the fragment compares it with savedVideoUrl on
     * back.
     */
    private var videoUrl: String? = null
    /**
     * Set only by a successful register, so after only a load it remains null.
     */
    var savedVideoUrl: String? = null
        private set
    /**
     * Stays -1 until setCampaignId runs; requests made before then send -1.
     */
    private var campaignId = -1L

    /**
     * Data-binding flag: true after a successful load or register, false after their failures or
     * after a delete.
     */
    val uploadSuccess = ObservableBoolean(false)

    /**
     * Set by the fragment's text watcher: true only for a non-empty URL that InputFormatter
     * accepts.
     */
    val urlValid = ObservableBoolean(false)

    /**
     * True for empty or valid input, when the rules hint shows; false while an error text is
     * shown.
     */
    val emptyHint = ObservableBoolean(true)

    private val urlSubject: PublishSubject<String> = PublishSubject.create()

    private val pitchingStream: Observable<ResponsePitchingDTO>  = urlSubject
        .subscribeOn(Schedulers.io())
        .flatMap { url-> registerUrlRequest(url) }
        .share()

    fun getVideoUrl(): String? {
        return videoUrl
    }

    fun setCampaignId(campaignId: Long) {
        this.campaignId = campaignId
    }

    private fun registerUrlRequest(url: String): Observable<ResponsePitchingDTO> {
        return dataManager.registerPitchingUrl(campaignId, PitchingModel(1L, url)).toObservable()
    }

    /**
     * Fetches the saved URL for campaignId. Success stores it in videoUrl only and leaves
     * savedVideoUrl unchanged.
     */
    fun loadPitchingUrl() {
        val d = dataManager.loadPitchinUrl(campaignId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleLoadResult(it) }, { handleLoadError(it) })
        disposables += d
    }

    private fun handleLoadResult(dto: ResponsePitchingDTO) {
        if(dto.isSuccess) {
            uploadSuccess.set(true)
            videoUrl = dto.data.videoUrl
            pitchingInterface.onPitchingSaved(dto.data)
        } else {
            uploadSuccess.set(false)
            pitchingInterface.showMessage(dto.returnMsg)
        }
    }

    /**
     * Any load error clears uploadSuccess and shows a generic network message.
     */
    private fun handleLoadError(t: Throwable) {
        uploadSuccess.set(false)
        Timber.e(t)
        val msg = context.getString(R.string.error_chck_your_network)
        pitchingInterface.showMessage(msg)
    }


    /**
     * 삭제 요청.
     */
    fun requestDelete() {
        pitchingInterface.showDeleteDialog()
    }

    /**
     * 피칭 URL 등록/수정 API 호출.
     * @param url 피칭 URL
     */
    fun registerUrl(url : String) {
        // Sends the URL with the current campaignId; the response is handled on the main thread.
        val d = dataManager.registerPitchingUrl(campaignId, PitchingModel(1L, url))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleRegisterResult(it) }, { handleRegisterError(it) })
        disposables += d
    }

    /**
     * On success both URLs take the server's value, so a following back press needs no
     * confirmation. A failure clears uploadSuccess and shows the server's message.
     */
    private fun handleRegisterResult(dto: ResponsePitchingDTO) {
        if(dto.isSuccess) {
            uploadSuccess.set(true)
            savedVideoUrl = dto.data.videoUrl
            videoUrl = savedVideoUrl
            pitchingInterface.onPitchingSaved(dto.data)
            val msg = context.getString(2131952973)
            pitchingInterface.showMessage(msg)
        } else {
            uploadSuccess.set(false)
            pitchingInterface.showMessage(dto.returnMsg)
        }
    }

    private fun handleRegisterError(t: Throwable) {
        Timber.e(t)
        uploadSuccess.set(false)
        val msg = context.getString(R.string.error_chck_your_network)
        pitchingInterface.showMessage(msg)
    }

    /**
     * Only subscribes on the IO scheduler. The caller chooses the observing thread and handles
     * errors, as PitchingFragment.onDeleteConfirmed does.
     */
    fun deletePitchingUrl(): Single<BaseResponse> {
        return dataManager.deletePitchingUrl(campaignId)
            .subscribeOn(Schedulers.io())
            .map { it }
    }

}
