/*
 * Sends service description text for campaignId to saveServiceIntroduce: each string pushed into
 * messageSubject becomes a plain-text body, and the reply comes out of saveResponse, which is
 * shared among subscribers.
 */
package com.lornera.wadiz.view.startup.modify.fragments.service

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import com.lornera.wadiz.view.base.BaseRxViewModel as BaseViewModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.BaseResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

class ModifyServiceDescViewModel(private val dataManager: DataManager) : BaseViewModel() {
    var campaignId: Long = -1
    lateinit var initialMessage: String
    /**
     * Unbuffered, so strings pushed before saveResponse is subscribed are dropped.
     */
    val messageSubject = PublishSubject.create<String>()

    // Every emitted message is saved as a plain-text request body.
    val saveResponse: Observable<BaseResponse> = messageSubject.observeOn(Schedulers.io())
            .switchMap {
                // campaignId is read per string, and switchMap keeps only the newest save's reply.
                dataManager.saveServiceIntroduce(
                        campaignId,
                        it.toRequestBody("text/plain".toMediaType())
                ).toObservable()
            }.share()
}
