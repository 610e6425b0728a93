/*
 * Backs the store widget setup screen: at construction it fetches the maker's store projects,
 * keeps those on sale in projectList and preselects the project saved for widgetId. When a saved
 * entity is found, its theme and transparency go back into onSale and progress. The screen reports
 * status through message, and selectProject changes the choice. createWidget turns the selected
 * project and the current settings into a StoreMakerWidgetEntity, fetches its preparing quantity,
 * draws the widget through WidgetViewBuilder and then stores the entity through the repository.
 */
package com.lornera.wadiz.view.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.local.database.repository.StoreMakerWidgetRepository
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProject.StoreProject
import com.lornera.wadiz.network.dto.store.toStoreMakerWidgetEntity
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.entity.StoreMakerWidgetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import app.deeplink.CrashReporter

class StoreWidgetViewModel(
    private val dataManager: DataManager,
    private val tracer: WadizTracer,
    private val storeMakerWidgetRepository: StoreMakerWidgetRepository,
    private val storeWidgetStringResource: StringResources
) : BaseRxViewModel() {
    /** 위젯 id. */
    var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    /** 다크 테마 여부. */
    var onSale: Boolean = false
    /** 배경 투명도. */
    var progress: Int = 0

    /**
     * Cleared by loadWidgetProject when a saved entity exists, so sendWidgetCreateEvent tracks
     * only widgets with no stored entity.
     */
    private var isNewWidget: Boolean = true
    private var _projectList = MutableLiveData<List<StoreProject>>()
    val projectList: LiveData<List<StoreProject>>
        get() = _projectList
    val isLogin: ObservableBoolean = dataManager.isLogin
    /**
     * Null while loading or after a successful load; firstLabel when logged out; secondLabel when
     * the fetch failed or no project is on sale.
     */
    val message = MutableLiveData<String?>(null)
    val selectedProject = MutableLiveData<StoreProject>()

    init {
        loadStoreMakerProjectList()
    }

    /**
     * runCatching turns a thrown fetch into a failed Result; on success the Result carries
     * preparingProductQty.qty.
     */
    private suspend fun getStoreProjectInfo(projectNo: Long): Result<Int> {
        return runCatching {
            dataManager.getStoreMakerProjectOrderInfo(projectNo)
        }.map { it.data.preparingProductQty.qty }
    }


    /**
     * Returns null when this widget has no saved entity. Otherwise it restores theme and
     * transparency into onSale and progress, and rebuilds a StoreProject with an empty
     * projectStatus.
     */
    private suspend fun loadWidgetProject(widgetId: Int): StoreProject? {
        // Only the first entity returned for the id is used.
        val item =
            storeMakerWidgetRepository.getEntity(widgetId).firstOrNull()

        if (item != null) {
            isNewWidget = false
            onSale = item.isDarkTheme
            progress = item.transparency
        }
        return item?.let {
            StoreProject(
                projectNo = item.projectNo,
                title = item.projectTitle,
                featuredImage = StoreProject.Image(item.projectThumbnailUrl),
                projectStatus = ""
            )
        }
    }

    private suspend fun saveWidgetEntity(project: StoreMakerWidgetEntity) {
        storeMakerWidgetRepository.insert(project)
    }

    private fun sendWidgetCreateEvent() {
        if (isNewWidget) {
            viewModelScope.launch(Dispatchers.IO) {
                tracer.tracking(
                    TraceModel(
                        firebaseModel = FirebaseModel(
                            eventName = "widget_create",
                            bundle = bundleOf("kind" to "StoreProjectWidget")
                        )
                    )
                )
            }
        }
    }

    /**
     * Launches on IO and joins, so the caller suspends until the widget is drawn and saved. With
     * no selected project it returns early without drawing, although the create event may already
     * have been sent.
     */
    suspend fun createWidget(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            sendWidgetCreateEvent()
            val project = selectedProject.value ?: return@launch
            val newWidgetEntity =
                project.toStoreMakerWidgetEntity(
                    widgetId = widgetId,
                    userId = dataManager.loadUserId(),
                    isDarkTheme = onSale,
                    transparentPercent = progress,
                    orderCount = 0,
                )

            // A failure does not stop the flow: the widget still draws with an error code, and the
            // entity is saved with orderCount 0.
            val cnt = getStoreProjectInfo(project.projectNo)

            WidgetViewBuilder(context)
                .bind(widgetId, newWidgetEntity)
                .setLoading(false)
                .also { b ->
                    cnt.onSuccess { count ->
                        b.setQty(count)
                            .setErrorCode(null)
                        // Set before saveWidgetEntity runs, so the stored entity keeps the fetched
                        // count.
                        newWidgetEntity.orderCount = count
                    }
                    // A logged-out user gets "logout" and any other failure gets "error".
                    // WidgetViewBuilder shows a matching text and passes the code into the footer
                    // link.
                    cnt.onFailure { error ->
                        b.setErrorCode(
                            if (dataManager.isLogin.get() == false) "logout"
                            else "error"
                        )
                        CrashReporter.logMessage(
                            "StoreProjectWidget UPDATE API ERROR ${error.message}"
                        )
                    }
                }.updateWidget()
            saveWidgetEntity(newWidgetEntity)
        }.join()
    }

    /**
     * 판매 중인 스토어 메이커 프로젝트 목록을 불러온다.
     */
    fun loadStoreMakerProjectList() {
        viewModelScope.launch(Dispatchers.IO) {

            // Clears the previous message before a new load.
            message.postValue(null)

            if (isLogin.get() == false) {
                message.postValue(storeWidgetStringResource.firstLabel)
                return@launch
            }
            // A thrown fetch is logged and becomes null, so a failure and an empty on-sale list
            // both post secondLabel.
            runCatching {
                dataManager.getStoreMakerProject()
            }.map { it.data }.onFailure { Timber.e(it) }.getOrNull()?.filter { it.isOnSale }.also {
                // Also posts null when the fetch failed.
                _projectList.postValue(it)

                if (it == null || it.isEmpty()) {
                    message.postValue(storeWidgetStringResource.secondLabel)
                } else {
                    // Runs on IO after the fetch and reads widgetId as it is at that moment. It
                    // posts null when no entity is saved, which leaves nothing preselected.
                    selectedProject.postValue(loadWidgetProject(widgetId))
                }
            }
        }
    }


    fun selectProject(project: StoreProject) {
        // Uses setValue, so it must be called on the main thread.
        selectedProject.value = project
    }
}
