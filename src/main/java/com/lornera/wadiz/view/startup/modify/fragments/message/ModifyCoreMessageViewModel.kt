package com.lornera.wadiz.view.startup.modify.fragments.message

import Gd.a_2
import Hd.b_2
import androidx.databinding.ObservableBoolean
import base.BaseViewModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseCoreMessageDTO
import jd.j_2
import jd.p_2
import ue.C_2
import ue.x_2

class ModifyCoreMessageViewModel(private val dataManager: DataManager) : BaseViewModel() {
    val visibility = ObservableBoolean(false)
    var campaignId: Long = -1
    lateinit var initialMessage: String

    /**
     * Uses the current campaignId, so call this only after it is set; otherwise -1 is passed.
     */
    fun loadCoreMessage(): p_2<ResponseCoreMessageDTO> {
        return dataManager.getCoreMessage(campaignId)
                .w(a_2.c())
    }

    /**
     * Keep above saveResponse, because property initializers run in declaration order.
     */
    val messageSubject = b_2.o0<String>()

    // Every emitted message is saved as a plain-text request body.
    val saveResponse: j_2<BaseResponse> = messageSubject.N(a_2.c())
            .A {
                // campaignId is read for each saved message, not once when saveResponse is built.
                dataManager.saveCoreMessage(
                        campaignId,
                        C_2.Companion.c(it, x_2.e.b("text/plain"))
                ).z()
            }.T()
}
