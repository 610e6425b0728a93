/*
 * Pairs a modal type with a confirm flag that defaults to true; @Parcelize generates its
 * parceling.
 */
package com.lornera.wadiz.view.compose.designsystem.data.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogStyle(
    val modalType: ModalType, // 다이얼로그 UI 타입
    val confirmType: Boolean = true
): Parcelable
