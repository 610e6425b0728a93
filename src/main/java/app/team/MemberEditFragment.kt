/*
 * Edits or adds one team member of a startup: the form is seeded from the fragment arguments, then
 * saved through the fragment-scoped TeamMemberViewModel, while the activity-scoped ToolbarScreen
 * gets the save-button state and the completion signals. onViewCreated wires everything in a fixed
 * order: list streams to their adapters, one shared TextWatcher over eight fields, and two
 * validation streams whose latest results together enable the button. After that, initMemberForm
 * binds the member. loadContent submits the form, picking add or edit by whether the loaded member
 * has a memberNo. close() opens an image chooser, and onActivityResult uploads the picked file
 * with progress callbacks; a successful upload stores the photo id that the required-fields check
 * and validation stream depend on. dataManager must be assigned before memberViewModel is first
 * touched, because the factory reads it when creating the view model.
 */
package app.team

import com.lornera.wadiz.view.base.BaseBindingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import app.binding.ProfileBindingBase
import app.deeplink.InputFormatter
import app.ext.showToast
import app.filepicker.FileChooser
import app.startup.element.AddElementModel
import app.startup.element.ElementListAdapter
import app.startup.element.MemberCategory
import app.toolbar2.ToolbarScreen
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseBaseFileUpload
import com.lornera.wadiz.network.requestbody.ProgressRequestBody
import java.io.File
import java.net.URLEncoder

/**
 * Also acts as the single TextWatcher for all form fields and as the upload-progress listener for
 * the photo request body.
 */
class MemberEditFragment : BaseBindingFragment<ProfileBindingBase>(R.layout.fragment_modify_team_member), TeamMemberView, TextWatcher, ProgressRequestBody.UploadCallbacks {

    /**
     * Set from outside; it is read by close() and onActivityResult, so it must be assigned before
     * either runs.
     */
    lateinit var fileChooser: FileChooser
    /**
     * Read by MemberFormViewModelFactory when memberViewModel is first created, and by the photo
     * upload; an unassigned value throws at that point.
     */
    lateinit var dataManager: DataManager

    /**
     * Shared with the host activity, which receives the save-enabled state and the add/edit
     * completion calls.
     */
    private val campaignViewModel: ToolbarScreen by activityViewModels()
    /**
     * Created through MemberFormViewModelFactory, which hands this fragment to the view model.
     */
    private val memberViewModel: TeamMemberViewModel by viewModels {
        MemberFormViewModelFactory(this)
    }

    /**
     * Lazy, so the arguments are read on first use rather than at construction, before they may be
     * attached.
     */
    private val teamMemberUrl: String by lazy {
        buildTeamMemberUrl()
    }

    /**
     * Latest result of the required-fields stream; it starts false so the button stays disabled
     * until both streams have reported valid.
     */
    private var requiredFieldsValid = false
    /**
     * Latest result of the SNS stream, combined with requiredFieldsValid on every change.
     */
    private var snsFieldsValid = false

    override val screenName: String
        get() = teamMemberUrl

    override fun loadContent() {
        submitMember()
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    private fun onFormValidChanged(isValid: Boolean) {
        // Both validation streams write the same modify state, so the button is enabled only when
        // the latest results of both are valid.
        requiredFieldsValid = isValid
        campaignViewModel.setModifyEnabledState(requiredFieldsValid && snsFieldsValid)
    }

    private fun onSnsValidChanged(isValid: Boolean) {
        snsFieldsValid = isValid
        campaignViewModel.setModifyEnabledState(requiredFieldsValid && snsFieldsValid)
    }

    /**
     * Runs on each emission of the education list: it clears the input, toggles photoLoading by
     * whether the list has items, and at exactly 10 items shows the max-reached guide and disables
     * the input and add button. For example, adding a tenth item locks the input, and
     * onEducationRemoved unlocks it again.
     */
    private fun onEducationList(adapter: ElementListAdapter, list: List<AddElementModel>) {
        binding.etEducation.setText("")
        if (list.isNotEmpty()) {
            memberViewModel.photoLoading.set(true)
            if (list.size == 10) {
                binding.tvEducationGuide.setText(R.string.add_element_max_reached_message)
                binding.etEducation.isEnabled = false
                binding.btnAddEducation.isEnabled = false
            }
        } else {
            memberViewModel.photoLoading.set(false)
        }
        // Hides the keyboard only when there is an activity with a focused view; a null
        // InputMethodManager skips it.
        activity?.let { act ->
            act.currentFocus?.let { focus ->
                val inputMethodManager = ContextCompat.getSystemService(act, InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }
        // The adapter gets the list only after the field state has been updated.
        adapter.submitList(list)
    }

    private fun onEducationListFailure(e: Throwable) {
        logError(e)
    }

    /**
     * Removal is reported to the adapter by index instead of resubmitting a list; the input is
     * re-enabled unconditionally because any removal takes a full list below the limit.
     */
    private fun onEducationRemoved(adapter: ElementListAdapter, removedItem: Int) {
        adapter.notifyItemRemoved(removedItem)
        binding.etEducation.isEnabled = true
        binding.btnAddEducation.isEnabled = true
    }

    private fun onRemoveEducationFailure(e: Throwable) {
        logError(e)
    }

    /**
     * Mirrors onEducationList for the career views, toggling photoError instead.
     */
    private fun onCareerList(adapter: ElementListAdapter, list: List<AddElementModel>) {
        binding.etCareer.setText("")
        if (list.isNotEmpty()) {
            memberViewModel.photoError.set(true)
            if (list.size == 10) {
                binding.tvCareerGuide.setText(R.string.add_element_max_reached_message)
                binding.etCareer.isEnabled = false
                binding.btnAddCareer.isEnabled = false
            }
        } else {
            memberViewModel.photoError.set(false)
        }
        activity?.let { act ->
            act.currentFocus?.let { focus ->
                val inputMethodManager = ContextCompat.getSystemService(act, InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }
        adapter.submitList(list)
    }

    private fun onCareerListFailure(e: Throwable) {
        logError(e)
    }

    /**
     * Same as onEducationRemoved, for the career adapter and input.
     */
    private fun onCareerRemoved(adapter: ElementListAdapter, removedItem: Int) {
        adapter.notifyItemRemoved(removedItem)
        binding.etCareer.isEnabled = true
        binding.btnAddCareer.isEnabled = true
    }

    private fun onRemoveCareerFailure(e: Throwable) {
        logError(e)
    }

    /**
     * Every stream error handler in this fragment funnels into Timber.
     */
    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * Checks name, position, role, then photo, in that order, and stops at the first gap with a
     * single toast. For example, name "A" with an empty position toasts about the position and
     * returns false without checking the role. Without an activity no toast appears, but the
     * result is still false.
     */
    private fun validateMemberInputs(): Boolean {
        val name = binding.etMemberName
        val position = binding.etMemberPosition
        val role = binding.etMemberRole

        return if (isFieldEmpty(name)) {
            activity?.let {
                showToast(it, "(임시) 이름을 입력해주세요", Toast.LENGTH_SHORT, false, false)
            }
            false
        } else if (isFieldEmpty(position)) {
            activity?.let {
                showToast(it, "(임시) 직급을 입력해주세요", Toast.LENGTH_SHORT, false, false)
            }
            false
        } else if (isFieldEmpty(role)) {
            activity?.let {
                showToast(it, "(임시) 역할을 입력해주세요", Toast.LENGTH_SHORT, false, false)
            }
            false
        } else if (memberViewModel.profilePhotoId == null) {
            activity?.let {
                showToast(it, "(임시) 프로필 이미지를 등록해주세요", Toast.LENGTH_SHORT, false, false)
            }
            false
        } else {
            true
        }
    }

    /**
     * Blank member used when the arguments hold no existing one; its null memberNo later sends
     * submitMember down the add path.
     */
    private fun createEmptyMember(targetCorpNo: Long): TeamMemberModel = TeamMemberModel(
        corpNo = targetCorpNo,
        memberNo = null,
        type = "MANUAL",
        name = "",
        position = "",
        role = "",
        educations = ArrayList<String>(),
        careers = ArrayList<String>(),
        adminType = "NONE",
        userName = null,
        userId = null,
        facebookUrl = "",
        instagramUrl = "",
        twitterUrl = "",
        photoId = null,
        photoUrl = null
    )

    // Finds the field whose text is the given Editable
    private fun findFocusedEditText(s: Editable): AppCompatEditText? {
        // afterTextChanged receives only the Editable, not the view, so the field is found by
        // checking which field's current text is that same Editable instance. The first match in
        // this list order wins, and null means no listed field matched.
        val incoming: Editable = s
        // The order here decides which field wins if two share the same Editable.
        val candidates = listOf(
            binding.etMemberName,
            binding.etMemberPosition,
            binding.etMemberRole,
            binding.etEducation,
            binding.etCareer,
            binding.etMemberSnsFb,
            binding.etMemberSnsInsta,
            binding.etMemberSnsTwitter
        )
        // Uses identity (===), not content equality, so two fields holding equal text are still
        // told apart.
        return candidates.firstOrNull { field ->
            incoming === field.text
        }
    }

    /**
     * Tests the raw text without trimming, so a field holding only spaces counts as filled.
     */
    private fun isFieldEmpty(editText: AppCompatEditText): Boolean = editText.text.toString().isEmpty()

    /**
     * Disables the save button before anything is bound; with null arguments nothing is bound and
     * the view model is never loaded.
     */
    private fun initMemberForm() {
        campaignViewModel.setModifyEnabledState(false)
        arguments?.let { args ->
            val targetCorpNo = args.getLong("BUNDLE_TYPE_CAMPAIGN")
            val viewModelMember = if (args.containsKey("BUNDLE_DATA_CAMPAIGN")) {
                args.getParcelable<TeamMemberModel>("BUNDLE_DATA_CAMPAIGN")
            } else {
                createEmptyMember(targetCorpNo)
            }
            binding.setMember(viewModelMember)
            // The view model receives the same member object that was just bound to the layout.
            memberViewModel.loadTeamMember(targetCorpNo, viewModelMember)
        }
    }

    /**
     * Snapshots the current form: texts from the fields, education and career titles from the view
     * model lists, and identity fields (type, adminType, user, memberNo) from the loaded member,
     * defaulting to MANUAL and NONE when none is loaded. submitMember and the back-press check
     * both use it.
     */
    private fun buildMemberFromForm(): TeamMemberModel {
        val name = binding.etMemberName.text.toString()
        val position = binding.etMemberPosition.text.toString()
        val role = binding.etMemberRole.text.toString()
        // An empty item list leaves an empty ArrayList, never null.
        val educations = ArrayList<String>().also { list ->
            if (memberViewModel.educationItems.isNotEmpty()) {
                list.addAll(
                    memberViewModel.educationItems.map {
                        it.title
                    }
                )
            }
        }
        val careers = ArrayList<String>().also { list ->
            if (memberViewModel.careerItems.isNotEmpty()) {
                list.addAll(
                    memberViewModel.careerItems.map {
                        it.title
                    }
                )
            }
        }
        val facebookUrl = binding.etMemberSnsFb.text.toString()
        val instagramUrl = binding.etMemberSnsInsta.text.toString()
        val twitterUrl = binding.etMemberSnsTwitter.text.toString()
        // photoId and photoUrl come from the latest upload state, not from the bound member.
        return TeamMemberModel(
            corpNo = memberViewModel.corpNo,
            type = memberViewModel.teamMember?.type ?: "MANUAL",
            name = name,
            position = position,
            role = role,
            educations = educations,
            careers = careers,
            facebookUrl = facebookUrl,
            instagramUrl = instagramUrl,
            twitterUrl = twitterUrl,
            adminType = memberViewModel.teamMember?.adminType ?: "NONE",
            userId = memberViewModel.teamMember?.userId,
            userName = memberViewModel.teamMember?.userName,
            photoId = memberViewModel.profilePhotoId,
            photoUrl = memberViewModel.profilePhotoUrl.get(),
            memberNo = memberViewModel.teamMember?.memberNo
        )
    }

    /**
     * Falls back to -1 when there are no arguments; corp number 42 gives
     * "/studio/startup/42/teamMember/add".
     */
    private fun buildTeamMemberUrl(): String {
        val targetCorpNo = arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L
        return "/studio/startup/$targetCorpNo/teamMember/add"
    }

    /**
     * Failed validation ends here, since validateMemberInputs has already shown its toast. A null
     * memberNo selects addTeamMember; anything else selects editTeamMember. Both results are
     * handled on the main thread, and the subscription is held in the base class's disposables.
     */
    private fun submitMember() {
        when {
            validateMemberInputs().not() -> {
            }
            else -> {
                val memberData = buildMemberFromForm()
                when {
                    memberViewModel.teamMember?.memberNo == null -> disposables.add(memberViewModel.addTeamMember(memberData)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onNewMemberResponse(it) }, { onNewMemberFailure(it) })
                    )
                    else -> disposables.add(memberViewModel.editTeamMember(memberData)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onUpdateMemberResponse(it) }, { onUpdateMemberFailure(it) })
                    )
                }
            }
        }
    }

    /**
     * On success, saving a new member ends modify mode through onModifyCompleted; otherwise the
     * server's returnMsg is shown and the form stays open.
     */
    private fun onNewMemberResponse(response: BaseResponse) {
        when {
            response.isSuccess -> {
                val message = getString(R.string.save_completed)
                activity?.let {
                    showToast(it, message, Toast.LENGTH_SHORT, false, false)
                }
                campaignViewModel.onModifyCompleted()
            }
            else -> {
                val message = response.returnMsg
                activity?.let {
                    showToast(it, message, Toast.LENGTH_SHORT, false, false)
                }
            }
        }
    }

    /**
     * Thrown errors show a generic network message rather than the exception text.
     */
    private fun onNewMemberFailure(e: Throwable) {
        logError(e)
        val message = getString(R.string.common_network_error_message)
        activity?.let {
            showToast(it, message, Toast.LENGTH_SHORT, false, false)
        }
    }

    /**
     * Differs from onNewMemberResponse only in calling startModify on success.
     */
    private fun onUpdateMemberResponse(response: BaseResponse) {
        when {
            response.isSuccess -> {
                val message = getString(R.string.save_completed)
                activity?.let {
                    showToast(it, message, Toast.LENGTH_SHORT, false, false)
                }
                campaignViewModel.startModify()
            }
            else -> {
                val message = response.returnMsg
                activity?.let {
                    showToast(it, message, Toast.LENGTH_SHORT, false, false)
                }
            }
        }
    }

    private fun onUpdateMemberFailure(e: Throwable) {
        logError(e)
        val message = getString(R.string.common_network_error_message)
        activity?.let {
            showToast(it, message, Toast.LENGTH_SHORT, false, false)
        }
    }

    /**
     * A forced back press always leaves. Otherwise the current form is compared with the loaded
     * member using equals, and any difference, such as one typed character in the name, opens the
     * confirm dialog and returns false so the back press is consumed.
     */
    override fun onTitleBackClick(force: Boolean): Boolean {
        return when {
            force -> true
            else -> {
                val currentData = buildMemberFromForm()
                val savedData = memberViewModel.teamMember
                when {
                    savedData != currentData -> {
                        confirmDiscard(
                            onConfirm = { discardChanges() },
                            onCancel = { noOp() }
                        )
                        false
                    }
                    else -> true
                }
            }
        }
    }

    /** Asks before the unsaved form is left (the base's confirm dialog). */
    private fun confirmDiscard(onConfirm: () -> Unit, onCancel: () -> Unit) {
        showConfirmDialog(onConfirm, onCancel)
    }

    /**
     * Discarding ends modify mode the same way a successful add does.
     */
    private fun discardChanges() {
        campaignViewModel.onModifyCompleted()
    }

    private fun noOp() {
        // 취소 – 편집 모드 유지
    }

    /**
     * Messages from TeamMemberView are shown as short toasts, and only while attached to an
     * activity.
     */
    override fun showError(message: String) {
        activity?.let {
            showToast(it, message, Toast.LENGTH_SHORT, false, false)
        }
    }

    /**
     * Starts the image chooser under request code 2, which onActivityResult matches to trigger the
     * upload.
     */
    override fun close() {
        startActivityForResult(
            fileChooser.getImageChooserIntent(),
            2
        )
    }

    /**
     * Finds which field changed, then updates that field's state. Name, position and role set
     * their entered flags to non-empty, while education and career switch their guide text. Each
     * SNS field sets its flag to true only when it has text that InputFormatter.isValidUrl rejects
     * or throws on, so "" gives false.
     */
    override fun afterTextChanged(s: Editable?) {
        when {
            s == null -> {
            }
            else -> {
                val touchedField = findFocusedEditText(s)
                when {
                    touchedField == null -> {
                    }
                    else -> {
                        val fieldIsEmpty = isFieldEmpty(touchedField)
                        val fieldValue = touchedField.text.toString()
                        when {
                            touchedField == binding.etMemberName -> memberViewModel.nameEntered.set(
                                when {
                                    fieldIsEmpty -> false
                                    else -> true
                                }
                            )
                            touchedField == binding.etMemberPosition -> memberViewModel.positionEntered.set(
                                when {
                                    fieldIsEmpty -> false
                                    else -> true
                                }
                            )
                            touchedField == binding.etMemberRole -> memberViewModel.roleEntered.set(
                                when {
                                    fieldIsEmpty -> false
                                    else -> true
                                }
                            )
                            touchedField == binding.etEducation -> when {
                                fieldIsEmpty -> {
                                    binding.tvEducationGuide.setText(R.string.add_element_empty_message)
                                }
                                else -> {
                                    binding.tvEducationGuide.setText(R.string.add_element_valid_message)
                                }
                            }
                            touchedField == binding.etCareer -> when {
                                fieldIsEmpty -> {
                                    binding.tvCareerGuide.setText(R.string.add_element_empty_message)
                                }
                                else -> {
                                    binding.tvCareerGuide.setText(R.string.add_career_valid_message)
                                }
                            }
                            touchedField == binding.etMemberSnsFb -> {
                                // The && short-circuits, so an empty field is never passed to
                                // isValidUrl.
                                val urlInvalid = !fieldIsEmpty && try {
                                    !InputFormatter.isValidUrl(fieldValue)
                                } catch (e: Exception) {
                                    logError(e)
                                    true
                                }
                                memberViewModel.educationEmpty.set(urlInvalid)
                            }
                            touchedField == binding.etMemberSnsInsta -> {
                                val urlInvalid = !fieldIsEmpty && try {
                                    !InputFormatter.isValidUrl(fieldValue)
                                } catch (e: Exception) {
                                    logError(e)
                                    true
                                }
                                memberViewModel.careerEmpty.set(urlInvalid)
                            }
                            touchedField == binding.etMemberSnsTwitter -> {
                                val urlInvalid = !fieldIsEmpty && try {
                                    !InputFormatter.isValidUrl(fieldValue)
                                } catch (e: Exception) {
                                    logError(e)
                                    true
                                }
                                memberViewModel.saveEnabled.set(urlInvalid)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles only request code 2 with RESULT_OK. A null Intent means a camera capture, read from
     * the chooser's stored photo path, and an empty path yields no Uri; otherwise the Uri comes
     * from dataString.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when {
            requestCode == 2 && resultCode == Activity.RESULT_OK -> {
                val uri = when {
                    data == null -> {
                        val cameraPhotoPath = fileChooser.getCameraPhotoPath()
                        val nonNullPath = cameraPhotoPath
                        when {
                            nonNullPath.isNotEmpty() -> Uri.parse(nonNullPath)
                            else -> null
                        }
                    }
                    else -> {
                        data.dataString?.let {
                            Uri.parse(it)
                        }
                    }
                }

                when {
                    // Without a context or a Uri, nothing is uploaded and no flag changes.
                    context == null || uri == null -> Unit
                    else -> {
                        // The Uri is non-null here because the branch above stops on null; an
                        // unresolvable path also ends the handling silently.
                        val uriPath = fileChooser.getPathFromUri(uri!!)
                        when (uriPath) {
                            null -> Unit
                            else -> {
                                val file = File(uriPath)
                                // The request body reports progress back to this fragment through
                                // onProgressUpdate.
                                val fileBody = ProgressRequestBody(file, "image", this)
                                // Form-style encoding, so "a b.jpg" is sent as "a+b.jpg".
                                val encodedFileName = URLEncoder.encode(file.name, "UTF-8")
                                val fileData = okhttp3.MultipartBody.Part.createFormData("uploadImage", encodedFileName, fileBody)

                                // Set true while the upload runs; onFinish or onError sets it back
                                // to false.
                                memberViewModel.mandatoryValid.set(true)

                                // The network call runs on the io scheduler, and both callbacks
                                // run on the main thread.
                                disposables.add(dataManager.uploadStartupImage(memberViewModel.corpNo, fileData)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(::onPhotoUploaded, ::onPhotoUploadFailure)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Every other result is passed to the base class untouched.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * On success, clears the upload flag, stores the URL and id, pushes the id into photoIdSubject
     * (which feeds the required-fields stream) and shows the photo. On failure, toasts returnMsg
     * and clears the flag.
     */
    private fun onPhotoUploaded(response: ResponseBaseFileUpload) {
        when {
            response.isSuccess -> {
                onFinish()
                memberViewModel.profilePhotoUrl.set(response.data.photoUrl)
                memberViewModel.profilePhotoId = response.data.photoId
                memberViewModel.run {
                    // A null id is pushed as -1 because the subject needs a non-null value.
                    photoIdSubject.onNext(response.data.photoId ?: -1L)
                    photoVisible.set(true)
                }
            }
            else -> {
                val message = response.returnMsg
                activity?.let {
                    showToast(it, message, Toast.LENGTH_SHORT, false, false)
                }
                onError()
            }
        }
    }

    private fun onPhotoUploadFailure(e: Throwable) {
        logError(e)
        onError()
    }

    /**
     * The view model is bound first, then the list adapters and their streams, the text watchers
     * and both validation streams. initMemberForm comes last, so every subscriber exists before a
     * member is loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(memberViewModel)

        // 학력 리스트
        val educationListView = binding.rvEducation
        educationListView.layoutManager = LinearLayoutManager(educationListView.context, RecyclerView.VERTICAL, false)
        val educationAdapter = ElementListAdapter(memberViewModel, MemberCategory.MEMBER_EDUCATION)
        // Full list emissions replace the adapter contents, while removal emissions carry only the
        // removed index.
        disposables.add(memberViewModel.educationListSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ onEducationList(educationAdapter, it) }, { onEducationListFailure(it) })
        )
        disposables.add(memberViewModel.educationRemovedSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ onEducationRemoved(educationAdapter, it) }, { onRemoveEducationFailure(it) })
        )
        educationListView.adapter = educationAdapter

        // 경력 리스트
        val careerListView = binding.rvCareer
        careerListView.layoutManager = LinearLayoutManager(careerListView.context, RecyclerView.VERTICAL, false)
        val careerAdapter = ElementListAdapter(memberViewModel, MemberCategory.MEMBER_CARREER)
        disposables.add(memberViewModel.careerListSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCareerList(careerAdapter, it) }, { onCareerListFailure(it) })
        )
        disposables.add(memberViewModel.careerRemovedSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCareerRemoved(careerAdapter, it) }, { onRemoveCareerFailure(it) })
        )
        careerListView.adapter = careerAdapter

        // text change listener
        binding.etMemberName.addTextChangedListener(this)
        binding.etMemberPosition.addTextChangedListener(this)
        binding.etMemberRole.addTextChangedListener(this)
        binding.etEducation.addTextChangedListener(this)
        binding.etCareer.addTextChangedListener(this)
        binding.etMemberSnsFb.addTextChangedListener(this)
        binding.etMemberSnsInsta.addTextChangedListener(this)
        binding.etMemberSnsTwitter.addTextChangedListener(this)

        // The texts of the name, position and role fields, together with photoIdSubject, are
        // combined by observeRequiredFields.
        val nameField = memberViewModel.textChanges(binding.etMemberName)
        val nameValid = memberViewModel.textChanges(binding.etMemberPosition)
        val positionValid = memberViewModel.textChanges(binding.etMemberRole)
        val requiredFieldsValidation = memberViewModel.observeRequiredFields(nameField, nameValid, positionValid, memberViewModel.photoIdSubject)
        disposables.add(requiredFieldsValidation
            .subscribe({ onFormValidChanged(it) }, { logError(it) }))

        // The three SNS URL fields are combined by observeMandatoryFields into the second validity
        // stream.
        val eduList = memberViewModel.textChanges(binding.etMemberSnsFb)
        val introductionValid = memberViewModel.textChanges(binding.etMemberSnsInsta)
        val educationError = memberViewModel.textChanges(binding.etMemberSnsTwitter)
        val educationValidation = memberViewModel.observeMandatoryFields(eduList, introductionValid, educationError)
        disposables.add(educationValidation
            .subscribe({ onSnsValidChanged(it) }, { logError(it) }))
        // Empty SNS URLs are the starting input for this stream; the required-field streams get no
        // such seed here.
        eduList.onNext("")
        introductionValid.onNext("")
        educationError.onNext("")
        initMemberForm()
    }

    /**
     * newInstance attaches no arguments, so the caller must supply them or initMemberForm binds
     * nothing and screenName uses -1.
     */
    companion object Factory {
        fun newInstance(): MemberEditFragment {
            return MemberEditFragment()
        }
    }

    /**
     * Ignores modelClass and always builds a TeamMemberViewModel from the fragment and its
     * dataManager.
     */
    class MemberFormViewModelFactory(private val fragment: MemberEditFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TeamMemberViewModel(fragment, fragment.dataManager) as T
    }

    /**
     * Both upload outcomes reset mandatoryValid, which was set true when the upload started.
     */
    override fun onError() {
        memberViewModel.mandatoryValid.set(false)
    }

    override fun onFinish() {
        memberViewModel.mandatoryValid.set(false)
    }

    /**
     * Reports the percentage from ProgressRequestBody directly to the upload progress bar.
     */
    override fun onProgressUpdate(percentage: Int) {
        binding.pbUpload.progress = percentage
    }

    /**
     * Only afterTextChanged does any work for the watcher; these two methods are required by
     * TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
