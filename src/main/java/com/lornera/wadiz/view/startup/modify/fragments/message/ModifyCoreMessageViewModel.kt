/*
 * Loads and saves a campaign's core message text. loadCoreMessage fetches the stored value, and
 * each string pushed into messageSubject is sent to saveCoreMessage as a plain-text body. The
 * result comes back through saveResponse. Both calls use campaignId, which stays -1 until the
 * caller sets it.
 */
package com.lornera.wadiz.view.startup.modify.fragments.message

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.view.base.BaseRxViewModel as BaseViewModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseCoreMessageDTO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

class ModifyCoreMessageViewModel(private val dataManager: DataManager) : BaseViewModel() {
    val visibility = ObservableBoolean(false)
    var campaignId: Long = -1
    lateinit var initialMessage: String

    /**
     * Subscribes on the io scheduler and leaves the choice of observing thread to the caller.
     */
    fun loadCoreMessage(): Single<ResponseCoreMessageDTO> {
        return dataManager.getCoreMessage(campaignId)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Nothing is saved until saveResponse has a subscriber, because the subject drops values sent
     * before that.
     */
    val messageSubject = PublishSubject.create<String>()

    // Every emitted message is saved as a plain-text request body.
    val saveResponse: Observable<BaseResponse> = messageSubject.observeOn(Schedulers.io())
            .switchMap {
                // A second string arriving mid-save discards the first save's reply.
                dataManager.saveCoreMessage(
                        campaignId,
                        it.toRequestBody("text/plain".toMediaType())
                ).toObservable()
            }.share()
}
