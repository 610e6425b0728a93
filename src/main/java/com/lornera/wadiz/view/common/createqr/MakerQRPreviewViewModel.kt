/*
 * Holds the state of the QR template picker: the template list grouped by QR type, the category
 * tabs, and the current type and template as state flows. The constructor builds and sorts the
 * templates, then records where each type's group starts. Picking a category jumps to that group's
 * first template, and picking a template moves the category with it. It also turns the user's
 * maker page into an absolute URL for the QR images, or shows a dialog asking the user to create
 * one.
 */
package com.lornera.wadiz.view.common.createqr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.deeplink.ServerEnvironment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.platform.ServerErrorState
import app.ui.base.UiEvents

class MakerQRPreviewViewModel(
    private val stateHandle: SavedStateHandle,
    private val dataManager: DataManager,
    private val appDataSource: WadizAppDataSource,
    private val serverMode: ServerEnvironment.ServerMode,
    liveEvent: UiEvents,
    serverError: ServerErrorState,
) : BaseRxViewModel(), ServerErrorState by serverError, UiEvents by liveEvent {
    val templates: List<QRTemplateData>
    val categories: List<QrTemplateCategory>
    val selectedType: MutableStateFlow<QrTemplateType>
    val selectedTemplate: MutableStateFlow<QRTemplateData>

    /**
     * Holds the first index in templates of each QR type and is filled once by
     * indexFirstOfEachType. It is declared above init so that it exists before init writes to it.
     */
    private val positions = mutableMapOf<QrTemplateType, Int>()

    val makerDetailUrl = MutableLiveData<String>()

    init {
        categories = QrTemplateType.values().map(QrTemplateType::toCategory)
        // Sorting by QR type ordinal puts each type's templates next to each other. sortedWith is
        // stable, so within a type the templates keep their TemplateType order.
        templates = TemplateType.values()
            .mapIndexed { index, type -> type.toTemplateData(index) }
            .sortedWith { data1, data2 -> data1.templateType.qrType.ordinal.compareTo(data2.templateType.qrType.ordinal) }
        // first() throws if TemplateType has no values; otherwise the first template and its type
        // start out selected.
        selectedType = MutableStateFlow(templates.first().templateType.qrType)
        selectedTemplate = MutableStateFlow(templates.first())
        indexFirstOfEachType()
    }

    /**
     * Relies on the sorted order: for example, types A, A, B give positions A→0 and B→2. A type
     * with no template gets no entry.
     */
    private fun indexFirstOfEachType() {
        var last: QrTemplateType? = null
        templates.forEachIndexed { index, data ->
            val type = data.templateType.qrType
            if (last != type) {
                positions[type] = index
                last = type
            }
        }
    }

    fun selectCategory(type: QrTemplateType) {
        selectedType.value = type
        // For a type missing from positions, only selectedType changes; the template update and
        // the tracked event are skipped.
        positions[type]?.let {
            selectedTemplate.value = templates[it]
            trackEvent("EVENT_CATEGORY_SCROLL", it)
        }
    }

    fun selectTemplate(item: QRTemplateData) {
        selectedType.value = item.templateType.qrType
        selectedTemplate.value = item
    }


    fun getMakerPageData(makerProfileLink: String?) {
        // The lookup is skipped only for a logged-out user who already has a link. A logged-out
        // user without a link still queries.
        if (!dataManager.loadIsLogIn() && makerProfileLink != null) return
        viewModelScope.launch {
            // Any failure in the request becomes null, so an error and a missing maker id both end
            // in the dialog below.
            runCatching {
                appDataSource.makerPagesCoroutine().data?.displayMaker?.id
            }.getOrNull()?.also {
                makerDetailUrl.value =
                    serverMode.getAbsoluteUrl("/web/maker/detail/${it}/projects")
            } ?: showDialog(
                DialogModel(
                    "메이커 페이지가 있어야 이용할 수 있는 서비스입니다. 메이커 페이지를 만들어 볼까요?",
                    "먼저 메이커 페이지가 필요해요",
                    positiveCallback = {
                        trackUrl("/web/maker/registration")
                    },
                    dismissCallback = { dismissDialog() },
                    negativeCallback = { dismissDialog() },
                    type = 10,
                    cancelable = true,
                    positiveButtonText = "네, 만들고 싶어요",
                    negativeButtonText = "아니요",
                )
            )
        }
    }

    /** The maker page link the QR images point at; the fragment keeps it in the activity intent. */
    val link: LiveData<String> get() = makerDetailUrl

    /**
     * The link the screen was opened with (null when none): it is shown at once, and the user's
     * own maker page is then looked up (getMakerPageData keeps a given link for a logged-out
     * user).
     */
    fun setLink(link: String?) {
        if (link != null) makerDetailUrl.value = link
        getMakerPageData(link)
    }

    companion object
}
