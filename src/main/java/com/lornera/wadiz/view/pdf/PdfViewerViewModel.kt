package com.lornera.wadiz.view.pdf

import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import app.ui.base.UiEvents

/**
 * PDF 뷰어 뷰모델
 *
 * Hilt 로 주입받는 UI 이벤트 핸들러를 사용하고,
 * 문서 제목을 DataBinding Observable 로 보관한다.
 */
class PdfViewerViewModel @ViewModelInject constructor(
    liveEventInterface: UiEvents
) : ViewModel(), UiEvents by liveEventInterface {
    /**
     * title starts empty and only changes when the activity receives a suitable page title.
     */
    companion object

    /** 문서 제목을 보관하는 DataBinding Observable */
    val title = ObservableField("")
}
