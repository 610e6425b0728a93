/*
 * Base for permission requesters: a subclass supplies a registered launcher whose callback emits
 * into a replay-one shared flow, and requestPermissions clears that flow, launches, then suspends
 * for the first result. A second helper shows an info dialog whose action opens the app's
 * settings, for explaining a denied permission.
 */
package permission

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ext.openAppSettings
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import app.dialog.ComposeDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class PermissionRequester {
    // Keeps the latest result for the next collector
    private val resultFlow = MutableSharedFlow<PermissionResultMap>(replay = 1)

    val results get() = resultFlow

    abstract val launcher: ActivityResultLauncher<Array<String>>

    /**
     * Suspends until the flow holds a result of this request; earlier results are cleared first.
     */
    suspend fun requestPermissions(permissions: Array<String>): PermissionResultMap {
        // Without the reset, the replayed result of an earlier request would satisfy first() at
        // once.
        resultFlow.resetReplayCache()
        // A launch failure is logged and not rethrown; the call then waits for whatever result the
        // flow next receives.
        runCatching { launcher.launch(permissions) }.exceptionOrNull()?.let { Timber.e(it) }
        return resultFlow.first()
    }

    protected suspend fun showRequestPermissionRationale(
        context: Context, fragmentManager: FragmentManager, title: String, message: String
    ) {
        val dialogDataModel = DialogDataModel(
            DialogStyle(ModalType.INFO, false),
            title, message,
            {
                try {
                    context.openAppSettings()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
        // The dialog is shown on the main thread whatever dispatcher the caller runs on, and
        // errors from showing it are only printed.
        withContext(Dispatchers.Main) {
            try {
                ComposeDialogFragment().apply {
                    arguments = bundleOf("DIALOG_MODEL_KEY" to dialogDataModel)
                }.show(fragmentManager, "ComposeDialog")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
