/*
 * Pairs two BaseDialogModel values, one for information push and one for marketing push.
 */
package com.lornera.wadiz.model.dialog

import com.lornera.wadiz.dialog.BaseDialogModel

data class PushSettingDialogModel(
    val informationPush: BaseDialogModel,
    val marketingPush: BaseDialogModel
)
