/*
 * Drives a home-screen widget that shows a store project's preparing-product quantity. Custom
 * broadcasts, system update callbacks and resize events all lead into updateAppWidget, run on one
 * coroutine scope on the Default dispatcher. updateAppWidget reads the widget's cached row from
 * the repository and decides whether the cached count is stale. When it is, it fetches a fresh
 * count from DataManager, stores it with the current time, and draws through WidgetViewBuilder.
 * onDeleted removes rows and sends a tracking event, and onDisabled cancels the scope's job.
 */
package com.lornera.wadiz.receiver

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.deeplink.CrashReporter
import app.entity.StoreMakerWidgetEntity
import app.hilt.receiver.StoreMakerWidgetProviderBase
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.local.database.repository.StoreMakerWidgetRepository
import com.lornera.wadiz.view.widget.WidgetViewBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StoreMakerWidgetReceiver : StoreMakerWidgetProviderBase() {

    companion object {
        /**
         * Sends an explicit intent to this receiver with the update-all action and no widgetId
         * extra, so onReceive reads 0 and refreshes every widget. Failures are printed and
         * reported, not thrown.
         */
        fun sendUpdateBroadcast(context: Context?) {
            try {
                Intent(context, StoreMakerWidgetReceiver::class.java)
                    .apply {
                        action = context?.getString(R.string.widget_update_all)
                    }
                    .let { context?.sendBroadcast(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.logMessage("StoreProjectWidget UPDATE WIDGET ERROR ${e.message}")
            }
        }
    }

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var tracer: WadizTracer

    @Inject
    lateinit var storeMakerWidgetRepository: StoreMakerWidgetRepository

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling its siblings, and
     * onDisabled cancels the whole job.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * runCatching turns any exception from the network call into a failure, and a success is
     * mapped to data.preparingProductQty.qty.
     */
    private suspend fun getStoreProjectInfo(projectNo: Long): Result<Int> = runCatching {
        dataManager.getStoreMakerProjectOrderInfo(projectNo)
    }.map {
        it.data
            .preparingProductQty
            .qty
    }

    /**
     * Gets every id bound to this provider and runs onUpdate on them. That path is not forced, so
     * only widgets with a stale cache reach the network.
     */
    private fun updateWidget(context: Context) {
        try {
            AppWidgetManager.getInstance(context).apply {
                val ids = getAppWidgetIds(
                    ComponentName(
                        context,
                        StoreMakerWidgetReceiver::class.java
                    )
                )
                onUpdate(context, this, ids)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logMessage("StoreProjectWidget UPDATE WIDGET ERROR ${e.message}")
        }
    }

    private suspend fun trackWidgetDeleted() {
        tracer.tracking(
            TraceModel(
                firebaseModel = FirebaseModel(
                    eventName = "widget_delete",
                    bundle = bundleOf("kind" to "StoreProjectWidget")
                )
            )
        )
    }

    /**
     * Draws a loading state with no error before the request starts. The builder that draws the
     * final state is a separate one, set to not loading.
     */
    private fun renderWidget(context: Context, widgetId: Int, project: StoreMakerWidgetEntity) {
        WidgetViewBuilder(context)
            .bind(widgetId, project)
            .setLoading(true)
            .setErrorCode(null)
            .updateWidget()
    }

    /**
     * Returns without drawing when the repository has no row for the id.
     */
    suspend fun updateAppWidget(
        context: Context,
        appWidgetId: Int,
        isForceUpdate: Boolean = false,
        isSmallSize: Boolean = false
    ) {
        try {
            val project =
                storeMakerWidgetRepository.getEntity(appWidgetId).firstOrNull() ?: return
            // The cache is stale when forced, when the date is null, or when more than 20 whole
            // minutes have passed. For example, 25 minutes gives 25 > 20, so it refreshes, while
            // exactly 20 does not.
            val date = WidgetViewBuilder.getDateFormat().parse(project.updateTime)
            // Refresh when forced or when the cached count is older than 20 minutes
            val needsUpdate =
                isForceUpdate || date == null || (Date().time - date.time) / (1000L * 60) > 20

            val builder = WidgetViewBuilder(context)
                .bind(appWidgetId, project)
                .setLoading(false)
                .setSmallSize(isSmallSize)

            when (needsUpdate) {
                true -> {
                    renderWidget(context, appWidgetId, project)
                    // On success the quantity is shown and saved with the current time, so calls
                    // within the next 20 minutes use the cache.
                    getStoreProjectInfo(project.projectNo)
                        .onSuccess {
                            builder
                                .setQty(it)
                                .setErrorCode(null)
                            updateOrderCount(appWidgetId, it)
                        }
                        .onFailure {
                            // Picks the error code: "logout" when isLogin is false, "invalid_user"
                            // when the stored user id differs from the row's, and "error"
                            // otherwise. A null isLogin value falls to the user check.
                            val errorCode = when {
                                dataManager.isLogin.get() == false -> "logout"
                                else -> {
                                    val userId = dataManager.loadUserId()
                                    if (userId != project.userId) "invalid_user"
                                    else "error"
                                }
                            }
                            builder.setErrorCode(errorCode)
                            CrashReporter.logMessage("StoreProjectWidget UPDATE API ERROR ${it.message}")
                        }
                }
                else -> {
                    // The cached path shows the stored count together with the stored update time.
                    builder
                        .setQty(project.orderCount)
                        .setUpdateTime(project.updateTime)
                }
            }


            // The final draw runs after success, failure and cache use. Exceptions from the
            // repository or from parsing skip it and are only logged.
            builder.updateWidget()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logMessage("StoreProjectWidget UPDATE API ERROR ${e.message}")
        }
    }

    private suspend fun updateOrderCount(widgetId: Int, orderCount: Int) {
        // Formats the time with the same format that updateAppWidget parses, so the stored value
        // can be read back.
        val updateTime = WidgetViewBuilder.getDateFormat().format(Date())
        storeMakerWidgetRepository.updateCount(widgetId, orderCount, updateTime)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        scope.launch(Dispatchers.Default) {
            // A width of 150 or less picks the small layout: 140 gives small, 200 gives normal.
            // Bundle.getInt returns 0 for a missing key, which also gives small. The refresh is
            // not forced.
            newOptions?.getInt("appWidgetMaxWidth")?.let { width ->
                context?.let { ctx ->
                    updateAppWidget(ctx, appWidgetId, isSmallSize = width <= 150)
                }
            }
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        scope.launch(Dispatchers.Default) {
            // Deletes each row and tracks each deletion in turn, inside one coroutine.
            appWidgetIds.forEach {
                storeMakerWidgetRepository.delete(it)
                trackWidgetDeleted()
            }
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        try {
            // Cancelling the job stops running children and any later launch on this scope.
            job.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logMessage("StoreProjectWidget UPDATE WIDGET ERROR ${e.message}")
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        scope.launch(Dispatchers.Default) {
            when (intent.action) {
                // Only the two custom actions are handled here. A positive widgetId forces a
                // refresh of that widget, and 0 or a missing extra refreshes all widgets without
                // forcing.
                context.getString(R.string.widget_update_all), context.getString(R.string.widget_update_action) -> {
                    val widgetId = intent.getIntExtra("widgetId", 0)
                    if (widgetId > 0) {
                        updateAppWidget(context, widgetId, isForceUpdate = true)
                    } else {
                        updateWidget(context)
                    }
                }
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Refreshes the ids one after another in a single coroutine, without forcing.
        scope.launch(Dispatchers.Default) {
            appWidgetIds.forEach {
                updateAppWidget(context, appWidgetId = it)
            }
        }
    }
}
