/*
 * Fixed set of outcomes that requestFundingSoonNotification branches on; because the class is
 * sealed, a when over it needs no else branch.
 */
package com.lornera.wadiz.view.personal

import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.network.dto.personal.PersonalEventData

sealed class UiEvent {
    /**
     * The view model matches this case but reads neither the id nor the eventData.
     */
    data class ShowMobileAuthDialog(val id: Long, val eventData: PersonalEventData) : UiEvent()
    data class ShowToast(val resId: Int) : UiEvent()
    data class ShowDialog(val event: String, val id: Long) : UiEvent()
    data class ShowDialogModel(val dialogModel: DialogModel): UiEvent()
    data class ShowConsentDialog(val consentDialogModel: ConsentDialogModel, val eventData: PersonalEventData): UiEvent()
    data class ShowCancelDialog(val event: String, val consentDialogModel: ConsentDialogModel): UiEvent()

}
