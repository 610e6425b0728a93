package com.lornera.wadiz.view.startup.request.admin

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.deeplink.DeepLinkRouter
import app.ext.showToast
import app.filepicker.FileChooser
import app.ui3.CommonDialog
import com.lornera.wadiz.data.DataManager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import okhttp3.MultipartBody
import kotlinx.coroutines.Dispatchers
import permission.PermissionResultMap

/*
 * What RequestAdminActivity needs that the tree does not hold under the names it uses: its view
 * callbacks, the shared form state, the pickers' listeners, and its names for the project's
 * toast, confirm dialog, deep-link router, file chooser and permission requester.
 */

/** The screen's side of RequestAdminViewModel. */
interface RequestAdminView {
    fun onDetailLoaded()
    fun closeScreen()
    fun openWebPage(link: String, title: Int)
    fun openUrl(link: String, title: String)
    fun showAlreadyRequestedDialog()
    fun showMessage(message: String)
    fun updateSubmitState()
    fun openPhoneAuth()
}

/** The request form's values, shared by the screen and its view model. */
class FormState {
    var campaignId: Long = -1L
    var campaignData: String = ""
    var name: String = ""
    var phone: String = ""
    var documentId: String = ""
    var documentFileType: String = ""
    var nameCardPhotoId: Long = -1L
}

object ImageSelector {
    /** Opens the picker for the name-card image. */
    interface ImageSelectionListener {
        fun showImageChooser()
    }
}

object PermissionRequester {
    /** Opens the picker for the registration document, once storage may be read. */
    interface PermissionListener {
        fun showPdfChooser()
    }
}

/** The name-card picker the view model holds. */
class ImageSelectionHelper(val listener: ImageSelector.ImageSelectionListener)

/** The document picker the view model holds. */
class PermissionHelper(val listener: PermissionRequester.PermissionListener)

/** Toasts, through the project's Activity.showToast. */
object Toaster {
    fun show(context: Context, message: String?) {
        (context as? android.app.Activity)?.showToast(message.orEmpty())
    }

    fun showAlert(context: Context, message: String, duration: Int, customUi: Boolean, gravityTop: Boolean) {
        (context as? android.app.Activity)?.showToast(message, duration, customUi, gravityTop)
    }
}

/** ConfirmDialog is the project's CommonDialog (message, title, confirm/cancel callbacks). */
fun CommonDialog.setDismissible(dismissible: Boolean) = setCanceledOnTouchOutside(dismissible)

fun CommonDialog.setOnConfirm(callback: () -> Unit) = setOkCallback(callback)

fun CommonDialog.setOnCancel(callback: () -> Unit) = setCancelCallback(callback)

/** LinkHandler is the deep-link router: true when it opened a native page for the link. */
fun DeepLinkRouter.handle(activity: FragmentActivity, link: String): Boolean = moveToNativePage(activity, link)

/** The document picker: a PDF or an image (jpg, png), the types the upload accepts. */
fun FileChooser.fileChooserIntent(): Intent = Intent.createChooser(
    Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/jpeg", "image/png")),
    null
)

fun FileChooser.imageChooserIntent(): Intent = getImageChooserIntent()

val FileChooser.cameraPhotoPath: String get() = getCameraPhotoPath()

fun FileChooser.getPath(uri: Uri): String? = getPathFromUri(uri)

/** Documents go to the startup upload that keeps the part's own name ("upload"). */
fun DataManager.uploadAnyFile(corpNo: Long, body: MultipartBody.Part) = uploadStartupPdf(corpNo, body)

/** The tracer of the screen's base, under the name the screen reads. */
val app.ui.base.BaseActivity.tracerProvider get() = tracer

/**
 * A runtime permission request as a Single, on the screen's project PermissionRequester (the
 * base activity's, registered before the screen starts): permissions(...) then request(); the
 * result says whether every permission was granted.
 */
class PermissionRequest(private val requester: permission.PermissionRequester) {
    private var permissions: Array<String> = emptyArray()

    fun permissions(vararg names: String) = apply { permissions = arrayOf(*names) }

    fun request(): Single<PermissionResultMap> =
        rxSingle(Dispatchers.Main) { requester.requestPermissions(permissions) }
}

val PermissionResultMap.isGranted: Boolean get() = getDenied().isEmpty()

/** The share and menu buttons of the screen's toolbar, which the request screen hides. */
val androidx.appcompat.widget.Toolbar.shareButton: android.view.View
    get() = findViewById(com.lornera.wadiz.R.id.share_button)

val androidx.appcompat.widget.Toolbar.menuButton: android.view.View
    get() = findViewById(com.lornera.wadiz.R.id.menu_button)
