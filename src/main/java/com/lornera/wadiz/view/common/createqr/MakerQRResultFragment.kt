/*
 * Builds a promotional image: the maker page link from the host activity's intent becomes a
 * 1000×1000 QR bitmap, which is drawn onto a template image loaded with Glide and then displayed.
 * Control runs from onViewCreated to setTemplateImage. That calls generateQRCode on IO, which
 * hands the QR to getTemplateImage on Main, and setTemplateBitmap then writes the result to an
 * app-specific file exposed as a FileProvider Uri. The share and download events read
 * composedBitmap and fileUri, so they do nothing until composition has finished. onDestroy deletes
 * the temporary file.
 */
package com.lornera.wadiz.view.common.createqr

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cache.CacheUtils
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.dialog.DialogModel
import app.deeplink.CrashReporter
import app.binding.MakerQrResultBinding
import app.ext.loadBitmap
import app.ext.saveBitmapToGallery
import app.ext.showToast
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MakerQRResultFragment : MakerQRResultFragmentBase<MakerQrResultBinding>(R.layout.fragment_maker_qr_result),
    ScreenViewInterface {

    /**
     * Content Uri for the saved composed image, used as EXTRA_STREAM by both share intents. It
     * stays null until setTemplateBitmap saves the file, and also if that save fails.
     */
    private var fileUri: Uri? = null

    /**
     * Template with the QR drawn on it. The event handler ignores share and download events while
     * this is null.
     */
    private var composedBitmap: Bitmap? = null

    private val viewModel: MakerQRResultViewModel by viewModels()

    override val screenViewData: ScreenViewData = ScreenViewData(
        screenUrl = "/web/myexample/maker/qrcodemaker/result",
        screenTitle = "QR 홍보 이미지 공유"
    )

    /**
     * Field-injected, so it must be set before getFileUri runs; it writes the bitmap to disk
     * there.
     */
    @Inject
    lateinit var cacheUtil: CacheUtils

    /**
     * Returns a new bitmap the size of the template, leaving both inputs unchanged. For example, a
     * 1000×1000 QR with a scale of 0.3 becomes 300×300 before it is placed.
     */
    private fun drawQrOnTemplate(templateBitmap: Bitmap, qrBitmap: Bitmap, type: TemplateType): Bitmap {
        val result = Bitmap.createBitmap(templateBitmap.width, templateBitmap.height, templateBitmap.config)
        val canvas = Canvas(result)

        // The template is drawn first so that the QR is painted over it.
        canvas.drawBitmap(templateBitmap, 0f, 0f, null)
        val scale = type.getQrScale()
        val matrix = Matrix().apply { postScale(scale, scale) }
        // The filter flag smooths the scaled QR edges.
        val scaledQrBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.width, qrBitmap.height, matrix, true)

        // The template type decides where the scaled QR code is placed on the template
        val position = type.getQrPosition(result.width, result.height, scaledQrBitmap.width, scaledQrBitmap.height)
        canvas.drawBitmap(scaledQrBitmap, position.first.toFloat(), position.second.toFloat(), null)

        return result
    }

    /**
     * Removes the file that getFileUri wrote; both build the path from the same directory and
     * getImageFileName. Failures are only logged, so destruction continues.
     */
    private fun deleteTempFile() {
        try {
            val directory: File? = context?.getExternalFilesDir(null)
            val file = File(directory, viewModel.getImageFileName())

            if (file.exists()) {
                val deleted = file.delete()
                if (!deleted) {
                    Timber.e("Error deleting file")
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "Error deleting file")
        }
    }

    /**
     * Builds the QR off the main thread and calls onQrGenerated on Main with the bitmap. On
     * failure, it only hides the loading state.
     */
    private fun generateQRCode(onQrGenerated: suspend (Bitmap) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A link L becomes L followed by the fixed utm query string, so scans of the QR
                // carry the campaign parameters.
                val mWebViewUrl: String? = activity?.intent?.getBundleExtra("BUNDLE_OPEN_CONTENT")?.getString("MAKER_PAGE_LINK_KEY")
                    ?.let { link ->
                        (link + "?utm_source=example&utm_medium=qrcode&utm_campaign=o2o").also {
                            Timber.d("[UTM] $it")
                        }
                    }
                Timber.i("[GENERATE QR LINK] $mWebViewUrl")
                val qrCodeWriter = QRCodeWriter()
                // A null link, or any other encoding failure, throws here and is handled
                // below, so onQrGenerated never runs.
                val bitMatrix: BitMatrix = qrCodeWriter.encode(
                    mWebViewUrl,
                    BarcodeFormat.QR_CODE,
                    1000,
                    1000
                )
                // Each BitMatrix module is copied pixel by pixel, with i as x and j as y; set
                // modules are black and the rest white. RGB_565 has no alpha channel, which is
                // enough for two colours.
                val bitMat: Bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.RGB_565)
                for (i in 0 until 1000) {
                    for (j in 0 until 1000) {
                        bitMat.setPixel(i, j, if(bitMatrix.get(i, j)) Color.BLACK else Color.WHITE)
                    }
                }
                withContext(Dispatchers.Main){
                    onQrGenerated(bitMat)
                }
            } catch (ex: Throwable) {
                Timber.e(ex)
                // Catching Throwable also catches OutOfMemoryError from the large bitmap, which
                // gets an extra crash log before the exception is recorded.
                if (ex is OutOfMemoryError) {
                    CrashReporter.logMessage("QR 템플릿 OutOfMemoryError")
                }
                CrashReporter.recordException(ex)
                withContext(Dispatchers.Main) {
                    viewModel.hideLoading()
                }
            }
        }
    }

    /**
     * Saves the bitmap into the app's external files directory and wraps that file in a content
     * Uri. The authority must match a provider declared for FileProvider, or getUriForFile throws.
     * Any error, or a detached fragment, yields null.
     */
    private suspend fun getFileUri(bitmap: Bitmap): Uri? {
        return try {
            val directory: File? = context?.getExternalFilesDir(null)
            val file = File(directory, viewModel.getImageFileName())
            cacheUtil.saveBitmap(file, bitmap)
            context?.let { FileProvider.getUriForFile(it, "com.lornera.wadiz.provider", file) }
        } catch (ex: Throwable) {
            Timber.e(ex)
            null
        }
    }

    /**
     * Glide's blocking get must not run on the main thread, so loading and composing happen on IO.
     * The call blocks until the template is decoded.
     */
    private suspend fun getTemplateImage(context: Context, type: TemplateType, qrBitmap: Bitmap): Bitmap? {
        return withContext(Dispatchers.IO) {
            val templateBitmap = Glide.with(context)
                .asBitmap()
                .load(type.getImageSource())
                .submit()
                .get()

            templateBitmap?.let { drawQrOnTemplate(it, qrBitmap, type) }
        }
    }

    private fun initViewModel() {
        // The ViewModel is bound and its live events connected before setTemplateImage starts the
        // generation that ends in hideLoading.
        binding.setViewModel(viewModel)
        bindLiveEvent(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The temporary file is deleted only when the fragment is destroyed, so share intents
        // started earlier can still read fileUri.
        deleteTempFile()
    }

    private fun shareByEmail() {
        try {
            Intent(Intent.ACTION_SEND).apply {
                // This MIME type makes the chooser favour mail apps; if no activity handles it,
                // the catch shows a toast.
                type = "message/rfc822"
                putExtra(Intent.EXTRA_STREAM, fileUri)
            }.also {
                startActivity(it)
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
            val message = this.getString(R.string.wadiz_share_client)
            activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
        }
    }

    private fun setTemplateBitmap(bitmap: Bitmap?) {
        // Saving runs before the image is shown and hideLoading is called, so the loading state
        // stays until fileUri is ready.
        lifecycleScope.launch(Dispatchers.Main) {
            if (bitmap != null)
                fileUri = getFileUri(bitmap)
            binding.ivTemplateImage.loadBitmap(bitmap, 1000, 1000)
            viewModel.hideLoading()
        }
    }

    private fun setTemplateImage() {
        try {
            viewLifecycleOwner.lifecycleScope.launch {
                // With no templateData, nothing is generated and hideLoading is never called here.
                viewModel.templateData?.let { template ->
                    generateQRCode { qrBitmap ->
                        val bitmap =
                            getTemplateImage(binding.root.context, template.templateType, qrBitmap)
                        setTemplateBitmap(bitmap)
                        // Assigned after setTemplateBitmap launches its coroutine; from this point
                        // the share and download events are enabled.
                        composedBitmap = bitmap
                    }
                }
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
            if (ex is OutOfMemoryError) {
                CrashReporter.logMessage("QR 템플릿 OutOfMemoryError")
            }
            CrashReporter.recordException(ex)
        }
    }

    private fun shareToKakao() {
        try {
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, fileUri)
                type = "image/*"
                // The receiving app needs this flag to read the FileProvider Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                `package` = "com.kakao.talk"
            }.also { intent ->
                activity?.let { activity ->
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        startActivity(Intent.createChooser(intent, "카카오톡으로 전송"))
                    } else {
                        viewModel.onAppNotInstalled("com.kakao.talk")
                    }
                }
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        super.onNewCustomEvent(event, data)
        when (event) {
            "SHARE_EMAIL" -> {
                if (composedBitmap != null) {
                    shareByEmail()
                }
            }
            "SHARE_KAKAO" -> {
                if (composedBitmap != null) {
                    shareToKakao()
                }
            }
            "DOWNLOAD_GALLERY" -> {
                composedBitmap?.let {
                    // Uses the same file name as the temporary file, and the confirmation toast
                    // shows whatever the save call returns.
                    context?.saveBitmapToGallery(it, viewModel.getImageFileName())
                    val message = getString(R.string.maker_qr_popup_04)
                    activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends an exposure event on every resume. If no template is set, the label is the string
        // "null", because toString is called on a nullable value.
        viewModel.postTrace(
            TraceModel(
                GaTag()
                    .dt("QR 홍보 이미지 제작_완료")
                    .dl("/web/myexample/maker/qrcodemaker/result")
                    .ec("QR 홍보 이미지 제작_완료")
                    .ea("노출")
                    .el(viewModel.templateData?.templateType?.getGaLabel().toString())
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()

        setTemplateImage()

        binding.btnBack.setOnClickListener {
            // Once the image is saved the screen closes at once; otherwise the dialog below asks
            // first.
            if (viewModel.isImageSaved()) {
                activity?.finish()
            } else {
                // Leaving without saving discards the generated image, so ask first
                val dialogModel = DialogModel(
                    message = "이미지를 저장하지 않고 이동할 경우, 생성한 내용이 삭제돼요.",
                    title = "QR 홍보 이미지를 저장할까요?",
                    type = 10,
                    positiveButtonText = "뒤로가기",
                    negativeButtonText = "바로 이동하기",
                    cancelable = true,
                    negativeCallback = {
                        activity?.finish()
                    }
                )

                dialog.get().show(dialogModel)
            }
        }
    }

    companion object
}
