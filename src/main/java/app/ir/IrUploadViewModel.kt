/*
 * Runs an IR upload screen for the record set through setIrInfoId. It uploads one PDF attachment
 * and preview images, keeps the preview rows the screen shows, and registers the attachment
 * together with the uploaded photos. Every request runs on the IO scheduler, delivers on the main
 * thread and is collected in disposables. Successful uploads update the data-binding observables
 * and emit on fileReadySubject or previewsReadySubject, which combineReady merges into one
 * readiness stream. Messages, dialogs and refreshes reach the screen through irInterface.
 */
package app.ir

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import android.content.Context
import android.net.Uri
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.filepicker.FileChooser
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.IrPreviewModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseIrInfoDTO
import com.lornera.wadiz.network.requestbody.ProgressRequestBody
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import okhttp3.MultipartBody
import java.io.File
import java.net.URLEncoder

class IrUploadViewModel(
    var irInterface: IrPageView,
    private val dataManager: DataManager,
    private val fileChooser: FileChooser
) : BaseRxViewModel() {

    /**
     * Holds PreviewItem rows for images and PreviewAddItem rows for the add tile; resetPreviews
     * and onIrInfoResponse rebuild it, and uploadImage appends to it.
     */
    val previewItems = mutableListOf<EarlyBirdItem>()

    val fileSelected = ObservableBoolean(false)
    val uploading = ObservableBoolean(false)
    val photoCount = ObservableInt()

    /**
     * Only its size is read here: while it is empty, each successful image upload also appends a
     * non-add PreviewAddItem.
     */
    val fileLabel = ObservableArrayList<String>()

    private val fileName = ObservableField<String>()
    val fileSize = ObservableField<String>()
    
    /**
     * Stays -1 until setIrInfoId is called, and every request uses it, so set it before loading or
     * uploading.
     */
    private var irInfoId: Long = -1

    /**
     * Set only by a successful PDF upload and cleared by a successful removal; registerIr does
     * nothing while it is null.
     */
    private var attachFileId: Long? = null
    /**
     * Taken from the first successful info load only; later reloads do not overwrite it.
     */
    private var irAttachFileId: Long? = null

    /**
     * Holds photos in upload order with their order at upload time, and registerIr sends this list
     * as it is; orders are not renumbered after a deletion.
     */
    val uploadedPhotos = mutableListOf<IrPreviewRegisterModel>()
    /**
     * Maps each photo id to the same model object held in uploadedPhotos, so a deletion can find
     * the list entry to drop.
     */
    private val uploadedPhotoIds = mutableMapOf<Long, IrPreviewRegisterModel>()
    
    fun setIrInfoId(id: Long) {
        irInfoId = id
    }

    /**
     * Returns the same ObservableField instance, so bindings see later sets from uploads, loads
     * and removals.
     */
    val fileName2: ObservableField<String>
        get() = fileName

    val attachFileId2: Long?
        get() = attachFileId

    /**
     * Emits true after each successful PDF upload; nothing here emits false.
     */
    val fileReadySubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Emits true after each successful image upload.
     */
    val previewsReadySubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * combineLatest emits nothing until both subjects have emitted, then emits file && previews on
     * each later emission; PublishSubject does not replay, so subscribe before the uploads finish.
     */
    fun combineReady(file: PublishSubject<Boolean>, previews: PublishSubject<Boolean>)
            : Observable<Boolean> = Observable.combineLatest(file, previews, ::bothReady)
    private fun bothReady(file: Boolean, previews: Boolean) : Boolean = file && previews
    /**
     * Resolves the URI to a file path, wraps the file in a progress-reporting multipart part named
     * fieldName and posts it. If the path cannot be resolved, nothing is sent and no callback
     * fires.
     */
    fun uploadImage(context: Context, path: String, contentType: String,
                    fieldName: String, callback: ProgressRequestBody.UploadCallbacks) {
        val uri = Uri.parse(path)
        val path = fileChooser.getPathFromUri(uri)
        path?.let {
            val file = File(path)
            val requestFile = ProgressRequestBody(file, contentType, callback)
            // URL-encoding makes the part's file name ASCII-only; e.g. a space becomes "+".
            val encodedFileName = URLEncoder.encode(file.name, "UTF-8")
            val body = MultipartBody.Part.createFormData(
                fieldName,
                encodedFileName,
                requestFile
            )
            uploading.set(true)
            val disposable = dataManager.uploadStartupImage(irInfoId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isSuccess && it.data.photoId != null) {
                            // The order is the list size before adding, so the first upload gets 0
                            // and the second gets 1.
                            val photoOrder = uploadedPhotos.size
                            val personalImageId = it.data.photoId!!
                            uploadedPhotos.add(
                                IrPreviewRegisterModel(
                                    irInfoId,
                                    personalImageId,
                                    photoOrder
                                )
                            )
                            uploadedPhotoIds[personalImageId] = uploadedPhotos.last()
                            previewsReadySubject.onNext(true)
                            val imageUrl = it.data.photoUrl ?: ""
                            val preview =
                                IrPreviewModel(
                                    null,
                                    personalImageId,
                                    imageUrl,
                                    photoOrder
                                )
                            previewItems.add(PreviewItem(preview = preview))
                            // Here a non-add tile is appended after the new image row.
                            if (fileLabel.size == 0) { // is empty
                                previewItems.add(PreviewAddItem(isAdd = false))
                            }
                            // The screen refreshes before callback.onFinish runs.
                            irInterface.refreshPreviews()
                            callback.onFinish()
                        } else {
                            callback.onError()
                            irInterface.showMessage(it.returnMsg)
                        }
                    },
                    {
                        callback.onError()
                        irInterface.showMessage(context.getString(R.string.msg_server_error))
                    }
                )
            disposables.add(disposable)
        }
    }

    fun uploadPdf(context: Context, uri: Uri, contentType: String,
                  fieldName: String, callback: ProgressRequestBody.UploadCallbacks) {

        fileChooser.getPathFromUri(uri)?.let {
            val file = File(it)
            // Files longer than 10496000 bytes are rejected with a message before any request is
            // made, and the callback is not called.
            if (file.length() > 10496000L) {
                irInterface.showMessage(context.getString(R.string.msg_pdf_size_limit))
                return
            }
            val requestFile = ProgressRequestBody(file, contentType, callback)
            val encodedFileName = URLEncoder.encode(file.name, "UTF-8")
            val body = MultipartBody.Part.createFormData(
                fieldName,
                encodedFileName,
                requestFile
            )
            uploading.set(true)
            val disposable = dataManager.uploadStartupPdf(irInfoId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // onFinish runs before the result is checked, so a failed response calls
                        // onFinish and then onError.
                        callback.onFinish()
                        if (it.isSuccess && it.data.attachFileId != null) {
                            // The name and size fall back to fixed strings when the response omits
                            // them.
                            val attachFileName = it.data.originalName ?: "test"
                            val fileSizeStr = it.data.convertedFileSize ?: "0 Byte"
                            fileName.set(attachFileName)
                            fileSize.set(fileSizeStr)
                            fileSelected.set(true)
                            attachFileId = it.data.attachFileId
                            fileReadySubject.onNext(true)
                        } else {
                            fileSelected.set(false)
                            callback.onError()
                            irInterface.showMessage(it.returnMsg)
                        }
                    },
                    {
                        fileSelected.set(false)
                        callback.onError()
                        irInterface.showMessage(context.getString(R.string.msg_server_error))
                    }
                )
            disposables.add(disposable)
        }
    }

    /**
     * Replaces all rows with a single add tile (isAdd true) and returns the same list instance, so
     * callers holding it see the change.
     */
    fun resetPreviews(): MutableList<EarlyBirdItem> {
        previewItems.clear()
        previewItems.add(PreviewAddItem(isAdd = true))
        return previewItems
    }

    /**
     * Error path of loadIrInfo: the preview list falls back to only the add tile, the error is
     * logged, and a server error is shown before the refresh.
     */
    private fun handleException(t: Throwable) {
        resetPreviews()
        Timber.e(t)
        irInterface.showMessage(context.getString(R.string.msg_server_error))
        irInterface.refreshPreviews()
    }

    /**
     * The progress indicator is hidden only on success.
     */
    private fun onRegisterResponse(response: BaseResponse) {
        if (response.isSuccess) {
            irInterface.showMessage(context.getString(R.string.ir_registered_msg))
            irInterface.hideProgress()
        } else {
            irInterface.showMessage(response.returnMsg)
        }
    }

    private fun onRegisterFailure(t: Throwable) {
        Timber.e(t)
        irInterface.showMessage(context.getString(R.string.msg_server_error))
    }

    /**
     * Restores the file fields and rebuilds the previews. With a non-null list, one PreviewItem is
     * added per entry, then a non-add tile if any rows exist or an add tile if none do; e.g. 3
     * previews give 4 rows. A null list leaves previewItems empty. The screen refreshes on both
     * branches.
     */
    private fun onIrInfoResponse(response: ResponseIrInfoDTO) {
        if (response.isSuccess) {
            fileName.set(response.data.fileName)
            fileSize.set(response.data.convertedFileSize)
            fileSelected.set(true)
            if (irAttachFileId == null) {
                irAttachFileId = response.data.irAttachFileId
            }
            previewItems.clear()
            response.data.irPreviewList?.let { previews ->
                previews.forEach {
                    previewItems.add(PreviewItem(preview = it))
                }
                if (previewItems.size > 0) {
                    previewItems.add(PreviewAddItem(isAdd = false))
                } else {
                    previewItems.add(PreviewAddItem(isAdd = true))
                }
            }
        } else {
            resetPreviews()
            Timber.d(response.returnMsg)
            irInterface.showMessage(response.returnMsg)
        }
        irInterface.refreshPreviews()
    }

    /**
     * Also called after each successful preview deletion to reload from the server.
     */
    fun loadIrInfo() {
        val disposable = dataManager.getIrInfo(irInfoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onIrInfoResponse,
                ::handleException
            )
        disposables.add(disposable)
    }

    /**
     * Reached only through the confirm action of confirmRemoveIr.
     */
    private fun removeIrData() {
        val disposable = dataManager.removeIrData(irInfoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onRemoveIrResponse(it)
                },
                {
                    onRemoveIrFailure(it)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Clearing attachFileId makes registerIr a no-op until another PDF is uploaded.
     */
    private fun onRemoveIrResponse(response: BaseResponse) {
        if (response.isSuccess) {
            attachFileId = null
            fileName.set("")
            fileSize.set("")
            fileSelected.set(false)
            irInterface.showMessage(context.getString(R.string.msg_removed))
        } else {
            irInterface.showMessage(response.returnMsg)
        }
    }

    private fun onRemoveIrFailure(t: Throwable) {
        irInterface.showMessage(context.getString(R.string.msg_server_error))
    }

    /**
     * On success, the photo leaves both the map and the list before onDeletePreviewResponse
     * reloads the server state.
     */
    private fun deletePreview(photoId: Long) {
        val disposable = dataManager.deleteStartupImage(irInfoId, photoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // remove returns null for an unknown id, and the list is then left untouched.
                    if (it.isSuccess) uploadedPhotoIds.remove(photoId)?.let { p -> uploadedPhotos.remove(p) }
                    onDeletePreviewResponse(it)
                },
                {
                    onDeletePreviewFailure(it)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Success triggers loadIrInfo, which rebuilds previewItems from the server.
     */
    private fun onDeletePreviewResponse(response: BaseResponse) {
        if (response.isSuccess) {
            irInterface.showMessage(context.getString(R.string.msg_removed))
            loadIrInfo()
        } else {
            irInterface.showMessage(response.returnMsg)
        }
    }

    private fun onDeletePreviewFailure(t: Throwable) {
        irInterface.showMessage(context.getString(R.string.msg_server_error))
    }

    fun goBack() {
        irInterface.openFileChooser()
    }

    fun goHome() = irInterface.openImagePicker()

    /**
     * removeIrData is passed as the dialog's confirm action rather than called here.
     */
    fun confirmRemoveIr() {
        val title = context.getString(R.string.confirm)
        val message = context.getString(R.string.msg_remove_content)
        irInterface.showConfirmDialog(title, message) { removeIrData() }
    }

    /**
     * Only previewPhotoId is used to identify the photo to delete.
     */
    fun confirmDeletePreview(preview: IrPreviewModel) {
        val title = context.getString(R.string.confirm)
        val message = context.getString(R.string.msg_remove_content)
        irInterface.showConfirmDialog(title, message) {
            deletePreview(preview.previewPhotoId)
        }
    }

    /*
    * Register IR
    * */
    fun registerIr() {
        // Without an uploaded attachment, nothing is sent and no message appears; the payload
        // carries the current uploadedPhotos with their stored orders.
        if (attachFileId != null) {
            val datum = IrRegisterModel(irInfoId, attachFileId!!, uploadedPhotos)
            val disposable = dataManager.registerIr(irInfoId, datum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onRegisterResponse(it)
                    },
                    {
                        onRegisterFailure(it)
                    }
                )
            disposables.add(disposable)
        }
    }

    /**
     * As an inner class, each row holds a reference to this view model; viewType defaults to 1 for
     * image rows.
     */
    inner class PreviewItem(
        override val viewType: Int = 1,
        val preview: IrPreviewModel
    ) : EarlyBirdItem

    /**
     * The add-tile row has viewType 0 by default; isAdd is true only when no previews exist.
     */
    inner class PreviewAddItem(
        override val viewType: Int = 0,
        val isAdd: Boolean
    ) : EarlyBirdItem

}
