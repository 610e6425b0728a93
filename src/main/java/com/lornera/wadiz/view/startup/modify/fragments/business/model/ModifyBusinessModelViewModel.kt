package com.lornera.wadiz.view.startup.modify.fragments.business.model

import Gd.a_2
import Hd.b_2
import base.BaseViewModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.BaseResponse
import jd.j_2
import ue.C_2
import ue.x_2

class ModifyBusinessModelViewModel(private val dataManager: DataManager) : BaseViewModel() {
    var campaignId: Long = -1
    lateinit var initialMessage: String
    /**
     * Keep above saveResponse, because property initializers run in declaration order.
     */
    val messageSubject = b_2.o0<String>()

    // Every emitted message is saved as a plain-text request body.
    val saveResponse: j_2<BaseResponse> = messageSubject.N(a_2.c())
            .A {
                // campaignId is read each time a message is saved, so set it first; otherwise -1
                // is passed.
                dataManager.saveBusinessModel(
                        campaignId,
                        C_2.Companion.c(it, x_2.e.b("text/plain"))
                ).z()
            }.T()
}
