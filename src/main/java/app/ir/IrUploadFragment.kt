/*
 * Drives a screen that uploads an IR PDF and a set of preview images, then registers them through
 * IrUploadViewModel. Picker results come back through onActivityResult: the PDF is uploaded with
 * its own callbacks, while images go up one at a time, with the rest parked in the view model's
 * fileLabel and the next started from onFinish. The fragment implements IrPageView, so the view
 * model can call back into it, and it rebinds itself as irInterface each time its view is created.
 * File and preview readiness are combined into the shared toolbar's modify-enabled state, and
 * loadContent validates before registering.
 */
package app.ir

import com.lornera.wadiz.view.base.BaseBindingFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RewardListBinding
import app.decoration.GridSpacingDecoration
import app.ext.dpToPxInt
import app.ext.showToast
import app.filepicker.FileChooser
import app.startup.element.EarlyBirdSimpleAdapter
import app.toolbar2.ToolbarScreen
import app.ui3.CommonDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.requestbody.ProgressRequestBody
import com.lornera.wadiz.view.gallery.ImagePickerActivity
import timber.log.Timber

class IrUploadFragment :
        BaseBindingFragment<RewardListBinding>(R.layout.fragment_modify_irinfo),
        IrPageView,
        ProgressRequestBody.UploadCallbacks {

    /**
     * Must be assigned before irViewModel is first read, because the lazy factory captures it;
     * otherwise the access throws UninitializedPropertyAccessException.
     */
    lateinit var dataManager: DataManager
    lateinit var fileChooser: FileChooser
    private lateinit var previewAdapter: EarlyBirdSimpleAdapter
    /**
     * Activity-scoped, so the toolbar outside this fragment receives the enabled state set in
     * onViewCreated.
     */
    private val sharedViewModel: ToolbarScreen by activityViewModels()
    /**
     * Disposer for the readiness subscription; it is null when no subscription is live.
     */
    private var disposeReadyState: (() -> Unit)? = null

    /**
     * The factory passes this fragment as the view along with dataManager and fileChooser.
     */
    private val irViewModel: IrUploadViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                    IrUploadViewModel(this@IrUploadFragment, dataManager, fileChooser) as T
        }
    }

    override val screenName: String by lazy {
        // A missing key or a null arguments bundle gives -1; campaign 42 yields
        // "/studio/startup/42/ir".
        val campaignId = arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1) ?: -1L
        "/studio/startup/$campaignId/ir"
    }

    /**
     * Checks the PDF first, then the previews, so only the first missing item is reported; it
     * returns false after showing that toast.
     */
    private fun validateIrData(): Boolean {
        if (irViewModel.attachFileId2 == null) {
            activity?.showToast(
                    "(임시) IR PDF 자료를 등록해주세요",
                    Toast.LENGTH_SHORT,
                    false,
                    false
            )
            return false
        }
        if (irViewModel.uploadedPhotos.size <= 0) {
            activity?.showToast(
                    "(임시) IR 미리보기 자료를 등록해주세요",
                    Toast.LENGTH_SHORT,
                    false,
                    false
            )
            return false
        }
        return true
    }

    private fun submitIr() {
        if (validateIrData()) {
            irViewModel.registerIr()
        }
    }

    private fun handleImagesResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        // Previews are cleared on any OK result with data, even when the returned list turns out
        // to be empty.
        irViewModel.previewItems.clear()
        // This is null when the extra is absent; that case and an empty array both skip uploading.
        val contentList = data.getStringArrayExtra("STARTUP_SELECTED_PREVIEWS")
        if (!contentList.isNullOrEmpty()) {
            uploadImages(contentList.toMutableList())
        }
    }

    private fun handlePdfResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || context == null || data == null) {
            return
        }
        // A null dataString ends the handling silently.
        data.dataString
                ?.let(Uri::parse)
                ?.let(::uploadPdf)
    }

    // Uploads the first image now; the rest wait in fileLabel until onFinish
    private fun uploadImages(images: MutableList<String>) {
        context?.let {
            // The list must not be empty; both callers check this. For [a, b, c], a is uploaded
            // and fileLabel becomes [b, c]; each onFinish repeats this until fileLabel is empty.
            val image = images[0]
            images.removeAt(0)
            irViewModel.fileLabel.clear()
            irViewModel.fileLabel.addAll(images)
            // Passing this routes completion to the fragment's onFinish, which continues the
            // queue.
            irViewModel.uploadImage(it, image, "image", "uploadImage", this)
        }
    }

    /** PDF 업로드 */
    private fun uploadPdf(path: Uri) {
        context?.let {
            irViewModel.uploadPdf(
                it,
                path,
                "pdf",
                "uploadIR",
                object : ProgressRequestBody.UploadCallbacks {
                    override fun onError() {
                        irViewModel.uploading.set(false)
                    }

                    override fun onFinish() {
                        irViewModel.uploading.set(false)
                    }

                    override fun onProgressUpdate(percentage: Int) {
                        irViewModel.photoCount.set(percentage)
                    }
                }
            )
        }
    }

    override fun openImagePicker() {
        val fileIntent = Intent(context, ImagePickerActivity::class.java)
        startActivityForResult(fileIntent, REQUEST_IMAGE_PICKER)
    }

    override fun onTitleBackClick(forceBack: Boolean): Boolean = true

    override fun loadContent() {
        submitIr()
    }

    override fun refreshPreviews() {
        // previewAdapter is set in onViewCreated, so calling this before the view exists throws.
        previewAdapter.updateItems(irViewModel.previewItems)
    }

    override fun showMessage(message: String) {
        activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
    }

    override fun hideProgress() {
        showProgress(state = false)
    }

    /** The page's progress bar (fragment_modify_irinfo's progressBar). */
    private fun showProgress(state: Boolean) {
        binding.progressBar.visibility = if (state) View.VISIBLE else View.GONE
    }

    override fun openFileChooser() {
        startActivityForResult(fileChooser.pdfChooserIntent, REQUEST_FILE_CHOOSER)
    }

    override fun showConfirmDialog(title: String, message: String, okCallback: () -> Unit) {
        context?.let {
            val dialog = CommonDialog(it, message).apply {
                setTitle(title)
                setOkCallback(okCallback)
                setCancelCallback { dismiss() }
            }
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes this fragment did not issue fall through to the default handling.
        when (requestCode) {
            REQUEST_IMAGE_PICKER -> handleImagesResult(resultCode, data)
            REQUEST_FILE_CHOOSER -> handlePdfResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stops the uploading flag; any images still in fileLabel stay there and no next upload
     * starts.
     */
    override fun onError() {
        irViewModel.uploading.set(false)
    }

    /**
     * Clears the flag, then starts the next queued image, if any.
     */
    override fun onFinish() {
        irViewModel.uploading.set(false)
        if (irViewModel.fileLabel.size > 0) {
            uploadImages(irViewModel.fileLabel.toMutableList())
        }
    }

    override fun onProgressUpdate(percentage: Int) {
        irViewModel.photoCount.set(percentage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view model kept across a rotation still holds the fragment that created it, so the
        // current fragment takes over as its view.
        irViewModel.irInterface = this
        binding.apply {
            viewModel = irViewModel
            recyclerView.apply {
                // Previews are laid out in two columns with 4dp horizontal and 9dp vertical gaps
                // and no outer edge spacing.
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(
                    GridSpacingDecoration(
                        spanCount = 2,
                        hSpacing = dpToPxInt(4),
                        vSpacing = dpToPxInt(9),
                        includeEdge = false
                    )
                )
                previewAdapter = EarlyBirdSimpleAdapter(mutableListOf(), irViewModel)
                adapter = previewAdapter
            }
        }
        // Disposes any earlier subscription before a new one is made, so one view never keeps two
        // live subscriptions.
        disposeReadyState?.invoke()
        // Each combined emission sets the toolbar's modify-enabled state, and errors are only
        // logged.
        val readyState = irViewModel
                .combineReady(irViewModel.fileReadySubject, irViewModel.previewsReadySubject)
                .subscribe(
                        sharedViewModel::setModifyEnabledState,
                        { Timber.e(it) }
                )
        disposeReadyState = { readyState.dispose() }
        // Bundle.getLong without a default gives 0 for a missing key, unlike the -1 used in
        // screenName.
        arguments?.let { irViewModel.setIrInfoId(it.getLong("BUNDLE_TYPE_CAMPAIGN")) }
        // Runs after setIrInfoId so the load uses the id from arguments.
        irViewModel.loadIrInfo()
    }

    override fun onDestroyView() {
        // Disposed here because the subscription feeds a view-bound toolbar state; the null marks
        // that no subscription remains.
        disposeReadyState?.invoke()
        disposeReadyState = null
        super.onDestroyView()
    }

    companion object {
        /**
         * These codes tell the two picker results apart in onActivityResult.
         */
        private const val REQUEST_IMAGE_PICKER = 2
        private const val REQUEST_FILE_CHOOSER = 3
        fun newInstance() = IrUploadFragment()
    }
}
