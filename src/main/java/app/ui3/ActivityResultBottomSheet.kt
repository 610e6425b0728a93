/*
 * Base bottom sheet that opens full screen, expands itself once its dialog is shown, and then
 * passes the dialog to subclasses through onBottomSheetShown. It also owns a launcher for
 * ContentActivityContract. Results from that launcher come back to this class's onActivityResult,
 * which only logs them.
 */
package app.ui3

import timber.log.Timber
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lornera.wadiz.R
import dagger.Lazy
import app.navigation.ContentActivityContract
import app.navigation.ContentActivityModel
import app.navigation.Navigator

/**
 * Base bottom-sheet class that holds a Navigator handle and an activity-result launcher.
 * Subclasses override [onBottomSheetShown] instead of the show listener.
 */
open class ActivityResultBottomSheet : BottomSheetDialogFragment(), ActivityResultCallback<ActivityResult> {
    /**
     * Must be assigned before first use, because reading an unset lateinit property throws.
     */
    lateinit var open: Lazy<Navigator>

    /**
     * Registered while the object is being constructed because the Activity Result API requires
     * registration before the fragment is created. This instance receives the results as the
     * callback.
     */
    val launcher: ActivityResultLauncher<ContentActivityModel> = registerForActivityResult(
        ContentActivityContract(),
        this
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's dialog already exists once the view is created, so the show listener can
        // be attached here.
        setupShowListener()
    }

    private fun setupShowListener() {
        dialog?.setOnShowListener { dialog ->
            onDialogShown(dialog)
        }
    }

    private fun onDialogShown(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheet != null) {
            // Expanding after show replaces the default collapsed state. If the sheet view is not
            // found, expansion is skipped, but the subclass hook still runs.
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        onBottomSheetShown(bottomSheetDialog)
    }

    open fun onBottomSheetShown(dialog: BottomSheetDialog) {
        // subclasses override this to perform setup after the sheet is expanded
    }

    override fun onActivityResult(result: ActivityResult) {
        Timber.d("[FRAGMENT] $result")
    }
}
