package com.lornera.wadiz.view.startup.request.admin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.InvestmentHopeAnswerModel
import com.lornera.wadiz.model.startup.RequestAdminModel
import com.lornera.wadiz.network.dto.startup.ResponseAdminStatusDTO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * State of RequestAdminActivity's admin request form: the campaign, the typed name and phone, the
 * uploaded registration document and name card (kept in the shared FormState), and whether the
 * server still takes a request for this campaign (approvalStatus).
 */
class RequestAdminViewModel(
    private val view: RequestAdminView,
    private val dataManager: DataManager,
    val imageSelectionHelper: ImageSelectionHelper,
    val permissionHelper: PermissionHelper,
    private val formState: FormState,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val campaignId: Long get() = formState.campaignId

    val title = ObservableField<String>("")
    val nickName = ObservableField<String>("")
    val mobile = ObservableField<String>("")

    val phoneVerified = ObservableBoolean(false)
    val uploading = ObservableBoolean(false)
    val submitEnabled = ObservableBoolean(false)

    val documentUploaded = ObservableBoolean(false)
    /** No document is asked of this request's kind; nothing sets it yet, so a document is needed. */
    val documentExempted = ObservableBoolean(false)
    val documentFileName = ObservableField<String?>()
    val documentFileSize = ObservableField<String?>()

    val nameCardUploaded = ObservableBoolean(false)
    val nameCardFileName = ObservableField<String?>()
    val nameCardFileSize = ObservableField<String?>()

    private val _approvalStatus = MutableLiveData<Boolean>()
    /** True while the campaign takes a new admin request (none approved or pending). */
    val approvalStatus: LiveData<Boolean> get() = _approvalStatus

    fun updateTitle(title: String) = this.title.set(title)

    fun updateCampaignId(campaignId: Long) {
        formState.campaignId = campaignId
    }

    fun updateCampaignData(campaignData: String) {
        formState.campaignData = campaignData
    }

    fun updateName(name: String) {
        formState.name = name
    }

    fun updatePhone(phone: String) {
        formState.phone = phone
    }

    fun updateNameCardPhotoId(photoId: Long) {
        formState.nameCardPhotoId = photoId
    }

    fun updateDocumentId(documentId: String) {
        formState.documentId = documentId
    }

    fun updateDocumentFileType(fileType: String) {
        formState.documentFileType = fileType
    }

    /** The campaign's current admin request (APPROVED, REQUESTED, ...). */
    fun checkAdminStatus(): Single<ResponseAdminStatusDTO> = dataManager.getStartupAdminStatus(campaignId)

    fun loadApprovalStatus() {
        disposables.add(
            checkAdminStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An unsuccessful answer (no request yet) leaves the form usable, as the screen's own check does.
                    _approvalStatus.value = !(it.isSuccess && (it.data.status == "APPROVED" || it.data.status == "REQUESTED"))
                }, {
                    Timber.e(it)
                    _approvalStatus.value = false
                })
        )
    }

    fun refreshState() {
        view.updateSubmitState()
    }

    fun openPhoneAuth() = view.openPhoneAuth()

    fun openTerms() = view.openWebPage("/web/wterms/startup/admin", R.string.jstudio_admin_terms)

    /** Sends the form's request: the screen closes once it is made, or shows the server's message. */
    fun submitRequest() {
        val model = RequestAdminModel(
            formState.name, "", "", formState.documentId, formState.documentFileType,
            formState.nameCardPhotoId.toString(), InvestmentHopeAnswerModel(false, emptyList())
        )
        disposables.add(
            dataManager.requestStartupAdmin(campaignId, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) view.closeScreen() else view.showMessage(it.returnMsg)
                }, {
                    Timber.e(it)
                    view.showMessage(it.localizedMessage.orEmpty())
                })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
