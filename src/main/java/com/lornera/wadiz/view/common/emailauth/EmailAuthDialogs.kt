package com.lornera.wadiz.view.common.emailauth

import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle

/**
 * The design-system dialog model under the names the e-mail verification screen passes: its
 * style, title and body (desc), and its button's callback (positiveEvent on a confirm dialog,
 * confirmEvent on an info dialog).
 */
internal fun DialogDataModel(
    dialogStyle: DialogStyle,
    title: String,
    desc: String,
    positiveEvent: (() -> Unit)? = null,
    confirmEvent: (() -> Unit)? = null,
): DialogDataModel = DialogDataModel(style = dialogStyle, title = title, message = desc, positiveCallback = positiveEvent ?: confirmEvent)
