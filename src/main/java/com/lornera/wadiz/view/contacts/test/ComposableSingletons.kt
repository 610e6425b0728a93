package com.lornera.wadiz.view.contacts.test

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Holds a composable lambda built once, so callers share one instance.
 */
internal object ComposableSingletons {
    /**
     * 주소록 랜덤 생성 수
     *
     * - 캡션: "주소록 랜덤 생성 수"
     */
    val addressPlaceholderContent: @Composable () -> Unit = {
        Text(
            text = "주소록 랜덤 생성 수"
        )
    }
}
