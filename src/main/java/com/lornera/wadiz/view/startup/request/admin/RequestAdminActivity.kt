/*
 * Runs the screen where a user asks to become a startup's administrator. The user fills in name
 * and phone, verifies the phone, uploads a name card image and a supporting document (PDF or
 * image), and checks an agreement box. onCreate wires the text watchers, reads the campaign
 * extras, asks the server whether a request already exists and starts observing approval status.
 * The chooser methods ask for runtime permissions and then launch picker intents with request code
 * 2 (image) or 3 (document). onActivityResult resolves the picked file, checks its size, uploads
 * it as multipart with progress, and writes the server's answer into the view model.
 * updateSubmitState runs again after every change that affects the form, combining the activity's
 * own flags with the view model's observables.
 */
package com.lornera.wadiz.view.startup.request.admin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.requestbody.ProgressRequestBody
import com.lornera.wadiz.view.common.CommonActivity
import com.lornera.wadiz.view.contents.ContentsActivity
import app.ui.base.BaseBindingActivity as BaseActivity
import com.lornera.wadiz.view.startup.request.admin.FormState
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import com.lornera.wadiz.view.startup.request.admin.Toaster
import com.lornera.wadiz.view.startup.request.admin.PermissionHelper
import com.lornera.wadiz.view.startup.request.admin.PermissionRequester.PermissionListener
import app.codes.Screen as ScreenType
import app.ui3.CommonDialog as ConfirmDialog
import app.binding.ActivityRequestAdminBinding
import com.lornera.wadiz.view.startup.request.admin.ImageSelectionHelper
import com.lornera.wadiz.view.startup.request.admin.ImageSelector.ImageSelectionListener
import app.filepicker.FileChooser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import timber.log.Timber
import app.deeplink.DeepLinkRouter as LinkHandler
import com.lornera.wadiz.view.startup.request.admin.RequestAdminView
import com.lornera.wadiz.view.startup.request.admin.RequestAdminViewModel

/**
 * Serves as the RequestAdminView that the view model receives in its constructor, and also as the
 * listener for image selection and permission results.
 */
class RequestAdminActivity : BaseActivity<ActivityRequestAdminBinding>(R.layout.activity_request_admin),
    RequestAdminView, ImageSelectionListener, PermissionListener {
    override fun onDetailLoaded() {
    }

    /**
     * Built on first use, which is the screen-view call in onResume, from the campaign id extra.
     * For id 42 it yields "/web/wstartup/detail/42/administrator". A missing extra gives
     * "/web/wstartup/detail/-1/administrator".
     */
    private val adminUrl: String by lazy {
        String.format(
            "/web/wstartup/detail/%d/administrator",
            intent.getLongExtra("BUNDLE_TYPE_CAMPAIGN", -1L)
        )
    }
    /**
     * Set only by the name and phone text watchers and read only by updateSubmitState. They track
     * whether each field is non-empty, so they are kept in the activity rather than in the view
     * model.
     */
    private var nameFilled = false
    private var phoneFilled = false
    /**
     * Supplies the image and file chooser intents, the camera photo path and the resolution of a
     * content Uri to a file path. onActivityResult relies on all of these.
     */
    @Inject
    lateinit var fileChooser: FileChooser

    /**
     * A single instance created with the activity and handed to the view model through the factory
     * below.
     */
    private val formState = FormState();
    /**
     * Created lazily; the first access is the binding assignment in onCreate. The factory runs
     * only when the provider holds no stored instance for this owner, so later lookups return the
     * same view model with the dependencies given here.
     */
    private val viewModel: RequestAdminViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // ViewModel Factory 호출. Parameter를 Inject 하기 위해서는 직접 인스턴스를 생성함.
                return RequestAdminViewModel(
                    this@RequestAdminActivity,
                    dataManager,
                    ImageSelectionHelper(this@RequestAdminActivity),
                    PermissionHelper(this@RequestAdminActivity),
                    formState
                ) as T
            }
        })[RequestAdminViewModel::class.java]
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * On Android Q and later only CAMERA is requested; earlier versions also need
     * WRITE_EXTERNAL_STORAGE. The chooser opens only if the permission result is granted, and a
     * denial does nothing visible. Request code 2 routes the result to the image branch of
     * onActivityResult.
     */
    override fun showImageChooser() {
        val permissionBuilder = PermissionRequest(permissionHelper)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionBuilder.permissions(android.Manifest.permission.CAMERA)
        } else {
            permissionBuilder.permissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        compositeDisposable.add(permissionBuilder
            .request()
            .subscribe({
                if (it.isGranted) {
                    startActivityForResult(fileChooser.imageChooserIntent(), 2)
                }
            }, {
                Timber.w(it)
                Timber.e(it)
            })
        )
    }

    /**
     * A title resource id of 0 or below means no title, so an empty string is passed on instead of
     * calling getString with an invalid id.
     */
    override fun openWebPage(link: String, title: Int) {
        val titleText = if (title > 0) getString(title) else ""
        openUrl(link, titleText)
    }

    /**
     * The notification page is silently ignored when the user is not logged in. Any other link
     * goes first to the deep link router, and only when the router returns false is it opened in
     * ContentsActivity with the given title.
     */
    override fun openUrl(link: String, title: String) {
        if (link == "/web/wmypage/notification") {
            if (!dataManager.loadIsLogIn()) {
                return
            }
        }

        if (!LinkHandler.handle(
                this,
                link
            )
        ) {
            ContentsActivity.start(this, link, title)
        }
    }

    /**
     * From Android Q the file chooser launches without a permission request. Before Q,
     * WRITE_EXTERNAL_STORAGE must be granted first. Request code 3 routes the result to the
     * document branch of onActivityResult. Exceptions thrown while setting up the request are
     * printed rather than propagated.
     */
    override fun showPdfChooser() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivityForResult(fileChooser.fileChooserIntent(), 3)
            } else {
                compositeDisposable.add(PermissionRequest(permissionHelper)
                    .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request()
                    .subscribe({
                        if (it.isGranted) {
                            startActivityForResult(fileChooser.fileChooserIntent(), 3)
                        }
                    }, {
                        Timber.w(it)
                        Timber.e(it)
                    })
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog can't be cancelled or dismissed, so the only way out is confirm. Confirm logs an
     * analytics event carrying the campaign id and then closes the screen.
     */
    override fun showAlreadyRequestedDialog() {
        val dialog =
            ConfirmDialog(this, getString(R.string.startup_request_admin_already_requested_message))
        dialog.setCancelable(false)
        dialog.setDismissible(false)
        dialog.setTitle(getString(R.string.startup_request_admin_already_requested))
        dialog.setOnConfirm {

            WadizAnalytics.Startup.detailAdministrator(
                WadizAnalytics.label.requestAdmin().text("확인").build(),
                viewModel.campaignId
            )
            finish()
        }
        dialog.show()
    }

    override fun showMessage(message: String) {
        Toaster.show(this, message)
    }

    /**
     * Submission is enabled only when every condition holds: both text fields are non-empty, a
     * document is uploaded or exempted, a name card is uploaded, the agreement box is checked, the
     * phone is verified, and approvalStatus is true. A null approvalStatus counts as false, so if
     * it has not loaded yet the button stays disabled even when everything else is done. The
     * checkbox is read at call time.
     */
    override fun updateSubmitState() {
        val isEnabled =
            nameFilled && phoneFilled &&
                    (viewModel.documentUploaded.get() || viewModel.documentExempted.get()) &&
                    viewModel.nameCardUploaded.get() &&
                    binding.agreeCheckBox.isChecked &&
                    viewModel.phoneVerified.get()

        viewModel.submitEnabled.set(isEnabled && (viewModel.approvalStatus.value ?: false))
    }


    /**
     * Dispatches on request code 2 (name card image) or 3 (document); any result other than
     * RESULT_OK, or any other code, goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 2 && resultCode == Activity.RESULT_OK -> {
                // If the result carries no intent, the path in fileChooser.cameraPhotoPath is used
                // when it is non-empty; otherwise the intent's data string is used. If neither
                // exists, uri stays null and nothing is uploaded.
                var uri: Uri? = null
                if (data == null) {
                    if (fileChooser.cameraPhotoPath.isNotEmpty()) {
                        uri = Uri.parse(fileChooser.cameraPhotoPath)
                    }
                } else {
                    data.dataString?.let {
                        uri = Uri.parse(it)
                    }
                }

                // getPath may return null for a Uri it cannot resolve, and in that case the whole
                // branch is skipped without a message.
                val path = uri?.let { fileChooser.getPath(it) }
                if (path != null) {
                    val file = File(path)
                    // Images longer than 20992000 bytes are rejected with an alert before any
                    // upload starts or the uploading flag is touched.
                    if (file.length() > 20992000L) {
                        Toaster.showAlert(
                            this,
                            getString(R.string.request_admin_auth_type_name_card_caption1),
                            0,
                            false,
                            false
                        )
                        return
                    }

                    // Drives the progress bar while the body is written. Both onError and onFinish
                    // clear the uploading flag, so each end path below must call one of them to
                    // release the busy state.
                    val callback = object : ProgressRequestBody.UploadCallbacks {
                        override fun onProgressUpdate(percentage: Int) {
                            binding.uploadProgress.progress = percentage
                        }

                        override fun onError() {
                            viewModel.uploading.set(false)
                        }

                        override fun onFinish() {
                            viewModel.uploading.set(false)
                        }
                    }
                    val requestFile = ProgressRequestBody(file, "image", callback)

                    // The form field is "uploadImage" and the file name is URL-encoded in UTF-8,
                    // so "my card.jpg" is sent as "my+card.jpg".
                    val body = MultipartBody.Part.createFormData(
                        "uploadImage",
                        URLEncoder.encode(
                            file.name,
                            "UTF-8"
                        ), requestFile
                    );
                    // Set before subscribing so the busy state shows for the whole request; the
                    // callback clears it.
                    viewModel.uploading.set(true)
                    // The upload runs on the io scheduler and the result is handled on the main
                    // thread, because the handlers touch binding views and view model observables.
                    compositeDisposable.add(
                        dataManager.uploadStartupImage(viewModel.campaignId, body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                if (it.isSuccess) {
                                    callback.onFinish()
                                    // A null photoId from the server is stored as -1.
                                    viewModel.updateNameCardPhotoId(it.data.photoId ?: -1L)
                                    viewModel.nameCardFileName.set(it.data.originalName)
                                    viewModel.nameCardFileSize.set(it.data.convertedFileSize)
                                    viewModel.nameCardUploaded.set(true)
                                    updateSubmitState()
                                } else {
                                    Toaster.show(this, it.returnMsg)
                                    callback.onError()
                                }
                            }, { throwable ->
                                callback.onError()
                                Timber.e(throwable)
                                Toaster.show(this, throwable.localizedMessage)
                            })
                    )
                }
            }

            // Only results with a data string are handled; a document result without one is
            // dropped.
            requestCode == 3 && resultCode == Activity.RESULT_OK -> {
                data?.dataString?.let {
                    val uri = Uri.parse(data.dataString)

                    val path = fileChooser.getPath(uri)
                    if (path != null) {
                        val file = File(path)

                        // Documents longer than 10496000 bytes are rejected with an alert, and no
                        // upload starts.
                        if (file.length() > 10496000L) {
                            Toaster.showAlert(
                                this,
                                getString(R.string.startup_request_admin_caption),
                                0,
                                false,
                                false
                            )
                            return
                        }

                        val callback = object : ProgressRequestBody.UploadCallbacks {
                            override fun onProgressUpdate(percentage: Int) {
                                binding.uploadProgress.progress = percentage
                            }

                            override fun onError() {
                                viewModel.uploading.set(false)
                            }

                            override fun onFinish() {
                                viewModel.uploading.set(false)
                            }

                        }

                        // The part type comes from the file extension, compared case-sensitively.
                        // "report.pdf" gives "pdf" and "scan.jpeg" gives "image". "scan.JPG"
                        // matches no branch, so it shows the alert and returns before uploading.
                        val type = when {
                            file.extension == "pdf" -> "pdf"
                            file.extension == "jpg" || file.extension == "jpeg" || file.extension == "png" -> "image"
                            else -> {
                                Toaster.showAlert(
                                    this,
                                    getString(R.string.startup_request_admin_caption),
                                    0,
                                    false,
                                    false
                                )
                                return
                            }
                        }

                        val requestFile = ProgressRequestBody(file, type, callback )

                        // Uses the form field "upload", unlike the image branch; the file name is
                        // URL-encoded the same way.
                        val body = MultipartBody.Part.createFormData(
                            "upload",
                            URLEncoder.encode(
                                file.name,
                                "UTF-8"
                            ), requestFile
                        );

                        viewModel.uploading.set(true)
                        compositeDisposable.add(
                            dataManager.uploadAnyFile(viewModel.campaignId, body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ result ->
                                    callback.onFinish()
                                    // A result counts as success only when the server reports
                                    // success and returns an attachFileId. A missing original name
                                    // or size falls back to the defaults on the next two lines.
                                    if (result.isSuccess && result.data.attachFileId != null) {
                                        val fileName = result.data.originalName ?: "test"
                                        val fileSize = result.data.convertedFileSize ?: "0 Byte"
                                        try {
                                            // The stored document id is attachFileId for a PDF and
                                            // photoId for an image, so the id matches the kind of
                                            // file the server stored.
                                            viewModel.updateDocumentId(if(type == "pdf") result.data.attachFileId.toString() else result.data.photoId.toString());
                                            viewModel.updateDocumentFileType(result.data.fileType)
                                            viewModel.documentFileName.set(fileName)
                                            viewModel.documentFileSize.set(fileSize)
                                            viewModel.documentUploaded.set(true)
                                            updateSubmitState()
                                        } catch (e: Exception) {
                                            callback.onError()
                                            Timber.e(e)
                                            Toaster.show(this, e.localizedMessage)
                                        }
                                    } else {
                                        callback.onError()
                                        Toaster.show(this, result.returnMsg)
                                    }

                                }, {
                                    callback.onError()
                                    Toaster.show(this, it.localizedMessage)
                                    Timber.e(it)

                                })
                        )

                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * binding.viewModel is assigned first, and that access creates the lazy view model before any
     * watcher or extra reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel

        binding.toolbar.shareButton.visibility = View.GONE
        binding.toolbar.menuButton.visibility = View.GONE
        viewModel.updateTitle(getString(R.string.startup_detail_super_admin_button))

        // On every edit, the name is pushed to the view model and the submit state is recomputed.
        // Only emptiness matters to the local flag.
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(e: Editable?) {
                nameFilled = e != null && e.isNotEmpty()
                viewModel.updateName(e.toString())
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Same pattern as the name field, for the phone number.
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                phoneFilled = editable != null && editable.isNotEmpty()
                viewModel.updatePhone(editable.toString())
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The campaign id defaults to -1 when absent. BUNDLE_DATA_CAMPAIGN is required, and a
        // missing extra throws here.
        intent?.let {
            viewModel.updateCampaignId(it.getLongExtra("BUNDLE_TYPE_CAMPAIGN", -1L))
            viewModel.updateCampaignData(it.getStringExtra("BUNDLE_DATA_CAMPAIGN")!!)
        }

        // Computed once before any input, while nameFilled and phoneFilled are still false, so the
        // button starts disabled.
        updateSubmitState()

        // 이미 요청했는지 여부를 Server에 요청하는 부분.
        compositeDisposable.add(viewModel.checkAdminStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a successful response with status APPROVED or REQUESTED shows a dialog; any
                // other status, or a failed response, leaves the form usable. Errors are only
                // logged.
                if (it.isSuccess) {
                    if (it.data.status == "APPROVED") {
                        val dialog =
                            ConfirmDialog(
                                this,
                                getString(R.string.startup_request_admin_already_approve_message)
                            )
                        dialog.setCancelable(false)
                        dialog.setDismissible(false)
                        dialog.setTitle(getString(R.string.startup_request_admin_already_approve))
                        // Confirming the approved dialog logs the event and closes the screen;
                        // cancelling only logs and keeps the screen open.
                        dialog.setOnConfirm {
                            WadizAnalytics.Startup.detail(
                                WadizAnalytics.label
                                    .text("기업페이지바로가기")
                                    .isLogin(dataManager.loadIsLogIn())
                                    .build()
                            )
                            finish()
                        }
                        dialog.setOnCancel {
                            WadizAnalytics.Startup.detail(
                                WadizAnalytics.label
                                    .text("취소")
                                    .isLogin(dataManager.loadIsLogIn())
                                    .build()
                            )
                        }
                        dialog.show()
                    }  else if (it.data.status == "REQUESTED") {
                        val dialog =
                            ConfirmDialog(
                                this,
                                getString(R.string.startup_request_admin_already_requested_message)
                            )
                        dialog.setCancelable(false)
                        dialog.setDismissible(false)
                        dialog.setTitle(getString(R.string.startup_request_admin_already_requested))
                        // Confirming the already-requested dialog logs the event and closes the
                        // screen; the dialog has no cancel handler.
                        dialog.setOnConfirm {
                            WadizAnalytics.Startup.detail(
                                WadizAnalytics.label
                                    .requestIr()
                                    .isLogin(dataManager.loadIsLogIn())
                                    .text("확인")
                                    .build()
                            )
                            finish()
                        }
                        dialog.show()
                    }
                }
            }, { Timber.e(it) })
        )

        // Approval observation starts last, after the extras have been given to the view model.
        observeApprovalStatus()
    }

    /**
     * Nickname and mobile are reloaded on every resume, so returning from the phone auth screen
     * picks up a newly stored number. A non-empty mobile counts as verified, and either way the
     * submit state is recomputed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.nickName.set(dataManager.loadNickName())
        viewModel.mobile.set(dataManager.loadMobile())
        if (dataManager.loadMobile().isNotEmpty()) {
            viewModel.phoneVerified.set(true)
            updateSubmitState()
        } else {
            viewModel.phoneVerified.set(false)
            updateSubmitState()
        }

        // The provider's object is cast to TracerInterface to record a screen view under adminUrl.
        val tracer = tracerProvider.get() as TracerInterface
        tracer.screenView(adminUrl, RequestAdminActivity::class.java)
    }

    /**
     * Starts the load before attaching the observer. The observer is bound to this activity's
     * lifecycle, and each new value triggers a refresh.
     */
    private fun observeApprovalStatus() {
        viewModel.loadApprovalStatus()
        viewModel.approvalStatus.observe(this) { onApprovalStatusChanged(viewModel, it) }
    }

    /**
     * The emitted value is not used here; each change only asks the view model to refresh its
     * state.
     */
    private fun onApprovalStatusChanged(
        viewModel: RequestAdminViewModel,
        it: Boolean?
    ) {
        viewModel.refreshState()
    }

    /**
     * Opens CommonActivity with the MOBILE_PHONE_AUTH screen code under the "BUNDLE_TYPE_CAMPAIGN"
     * key. The outcome is not returned to this activity; onResume reads the stored mobile number
     * instead.
     */
    override fun openPhoneAuth() {
        val intent = Intent(this, CommonActivity::class.java)
        intent.putExtra("BUNDLE_TYPE_CAMPAIGN", ScreenType.MOBILE_PHONE_AUTH)
        startActivity(intent)
    }

}
