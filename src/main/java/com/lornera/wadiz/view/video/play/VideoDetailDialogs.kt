package com.lornera.wadiz.view.video.play

import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType

/*
 * The design-system dialog under the names VideoPlayDetailFragment builds it with: the header and
 * content texts are its title and message, the start (left) button is the cancel button, and the
 * confirm callback is the positive one. The design system has one theme, so the light-theme flag
 * chooses nothing.
 */

internal fun DialogDataModel(
    headerText: String,
    contentText: String,
    dialogStyle: DialogStyle,
    startButtonText: String,
    onConfirm: () -> Unit,
): DialogDataModel = DialogDataModel(
    style = dialogStyle,
    title = headerText,
    message = contentText,
    positiveCallback = onConfirm,
    negativeButtonText = startButtonText,
)

internal fun DialogStyle(modalType: ModalType, isLightTheme: Boolean): DialogStyle = DialogStyle(modalType = modalType)
