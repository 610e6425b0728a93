/*
 * Backs the team member editing screen. loadTeamMember fills in the corporation number, the
 * education and career lists and the photo state from an optional model. After that, the add
 * methods and bindData change those lists and announce each change through the list and removal
 * subjects. Photo deletion and the add and edit calls go through DataManager, keyed by corpNo.
 * Form validity is built in two steps that must run in order: observeRequiredFields stores the
 * name, position, role and photo check, and observeMandatoryFields then combines that check with
 * the three social links.
 */
package app.team

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import app.toolbar2.ScreenDataBinder
import app.startup.element.AddElementModel
import app.startup.element.MemberCategory
import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.network.dto.BaseResponse

class TeamMemberViewModel constructor(private val teamMemberInterface:TeamMemberView, private val dataManager: DataManager):ScreenDataBinder() {

    var teamMember:TeamMemberModel? = null
        private set
    /**
     * Stays -1 until loadTeamMember sets it, and every server call here sends it, so loading must
     * come first.
     */
    var corpNo:Long = -1
        private set
    val facebookFieldVisible = ObservableBoolean(false)
    val instagramFieldVisible = ObservableBoolean(false)
    val twitterFieldVisible = ObservableBoolean(false)
    val educationVisible = ObservableBoolean(true)
    val careerVisible = ObservableBoolean(true)
    val educationEmpty = ObservableBoolean(false)
    val careerEmpty = ObservableBoolean(false)
    val saveEnabled = ObservableBoolean(false)
    val photoLoading = ObservableBoolean(false)
    val photoError = ObservableBoolean(false)
    val photoVisible = ObservableBoolean(false)
    val nameEditable = ObservableBoolean(true)
    private val profileEditable = ObservableBoolean(true)
    val profilePhotoUrl = ObservableField<String>()
    /**
     * Carries the current photo id, with -1 standing for no photo, which the photoId > 0 rule in
     * observeRequiredFields rejects.
     */
    val photoIdSubject = PublishSubject.create<Long>()
    val mandatoryValid = ObservableBoolean(false)
    val educationItems = mutableListOf<AddElementModel>()
    val careerItems = mutableListOf<AddElementModel>()
    /**
     * Each emission passes the live list itself, so later adds and removals also change what an
     * earlier receiver holds.
     */
    val educationListSubject = PublishSubject.create<List<AddElementModel>>()
    val careerListSubject = PublishSubject.create<List<AddElementModel>>()
    val educationRemovedSubject = PublishSubject.create<Int>()
    val careerRemovedSubject = PublishSubject.create<Int>()
    /**
     * The counter only grows, so the numbers of removed items are never reused.
     */
    private var nextEducationNo = 0
    private lateinit var mandatoryInputValidationObservable: Observable<Boolean>
    private var nextCareerNo = 0
    var profilePhotoId:Long? = null


    fun addCareer(title:String) {
        // Empty titles and titles equal to one already listed are ignored. A new item takes
        // nextCareerNo, for example 3 after three careers were loaded, and the counter then moves
        // to 4.
        if(title.count() >0) {
            var foundItem:AddElementModel? = null
            careerItems.forEach {
                if(title == it.title) {
                    foundItem = it
                }
            }
            if(null == foundItem) {
                careerItems.add(AddElementModel(nextCareerNo, title))
                careerListSubject.onNext(careerItems)
                ++nextCareerNo
            }
        }
    }

    /**
     * Follows the same rules as addCareer, applied to the education list and its own counter.
     */
    fun addEducation(title:String) {
        if(title.count() >0) {
            var foundItem:AddElementModel? = null
            educationItems.forEach {
                if(title == it.title) {
                    foundItem = it
                }
            }
            if(null == foundItem) {
                educationItems.add(AddElementModel(nextEducationNo, title))
                educationListSubject.onNext(educationItems)
                ++nextEducationNo
            }
        }
    }

    fun requestClose() {
        teamMemberInterface.close()
    }

    fun deleteImage() {
        // Runs only while a photo id is known; the request runs on the io scheduler and its result
        // is handled on the main thread.
        profilePhotoId?.apply {
            val disposables = compositeDisposable
            val d: Disposable = dataManager.deleteStartupImage(corpNo, this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        it.apply {
                            // On success the id is cleared and -1 is emitted, so any photoId > 0
                            // check fed from photoIdSubject fails until a new id arrives.
                            if(isSuccess) {
                                photoVisible.set(false)
                                profilePhotoUrl.set(null)
                                profilePhotoId = null
                                photoIdSubject.onNext(-1)
                            } else {
                                teamMemberInterface.showError(returnMsg)
                            }
                        }
                    },Consumer {
                        Timber.e(it)
                        teamMemberInterface.showError(it.localizedMessage)
                    })
            // Kept in the inherited compositeDisposable so the request is disposed together with
            // the rest of this screen's work.
            disposables.add(d)
        }
    }

    fun addTeamMember(model:TeamMemberModel): Single<BaseResponse> {
        // Only the subscription moves to the io scheduler, so results arrive on that thread and
        // the caller chooses the observing thread and owns the subscription.
        return dataManager.addTeamMemberItem(corpNo, model).subscribeOn(Schedulers.io()).map {
            it
        }
    }

    fun editTeamMember(model:TeamMemberModel): Single<BaseResponse> {
        // memberNo must be set, because !! throws NullPointerException before any request is
        // built.
        return dataManager.editTeamMemberItem(corpNo, model.memberNo!!, model).subscribeOn(Schedulers.io()).map {
            it
        }
    }



    /**
     * Appends to the current lists and numbers the loaded entries by position, so careers ["A",
     * "B"] become 0 and 1 and nextCareerNo becomes 2. A null model or null lists leave the lists
     * and counters unchanged.
     */
    fun loadTeamMember(corpNo:Long, model : TeamMemberModel?) {
        this.corpNo = corpNo
        teamMember = model
        teamMember?.apply {
            educationList?.apply {
                forEachIndexed { index, s ->
                    educationItems.add(AddElementModel(index, s))
                }
                nextEducationNo = educationItems.size
            }
        }
        teamMember?.apply {
            careerList?.apply {
                forEachIndexed { index, s ->
                    careerItems.add(AddElementModel(index, s))
                }
                nextCareerNo = careerItems.size
            }
        }
        teamMember?.apply {
            // The name stays editable unless nameDisabled is exactly true; null counts as
            // editable.
            nameEditable.set(nameDisabled != true)
        } ?: nameEditable.set(true)
        teamMember?.apply {
            // Photo state is taken only for a non-empty URL; a URL without an id still shows the
            // photo but emits -1.
            if(!profilePhotoUrl.isNullOrEmpty()) {
                this@TeamMemberViewModel.profilePhotoUrl.set(profilePhotoUrl)
                photoVisible.set(true)
                this@TeamMemberViewModel.profilePhotoId = this.profilePhotoId
                // Emitted at once, unlike the lists, so only observers already subscribed receive
                // it.
                photoIdSubject.onNext(this.profilePhotoId ?: -1)
            }
        }
        // emit the loaded lists after a short delay
        Handler().postDelayed({
            // A PublishSubject does not replay, so only observers subscribed by the end of the 100
            // ms delay get these lists. Handler() binds to the calling thread's Looper, so
            // loadTeamMember must run on a thread that has one.
            educationListSubject.onNext(educationItems)
            careerListSubject.onNext(careerItems)
        },100)

    }

    /**
     * Removes the item handed back by the view and reports its former position. The item must be
     * in the matching list, because indexOf otherwise returns -1 and removeAt(-1) throws
     * IndexOutOfBoundsException. Other categories are ignored.
     */
    override fun bindData(data: AddElementModel, type: MemberCategory) {
        when(type) {
            MemberCategory.MEMBER_EDUCATION -> {
                val index = educationItems.indexOf(data)
                educationItems.removeAt(index)
                educationRemovedSubject.onNext(index)
            }

            MemberCategory.MEMBER_CARREER -> {
                val index = careerItems.indexOf(data)
                careerItems.removeAt(index)
                careerRemovedSubject.onNext(index)
            }
            else -> {

            }
        }
    }

    /**
     * Call this only after observeRequiredFields, or reading the lateinit field throws
     * UninitializedPropertyAccessException. combineLatest emits nothing until all four sources
     * have emitted once, then re-evaluates on each change.
     */
    fun observeMandatoryFields(fb:Subject<String>,
                               insta:Subject<String>,
                               twitter:Subject<String>):Observable<Boolean> {
        val mandatoryInput = Observable.combineLatest(mandatoryInputValidationObservable, fb, insta, twitter) {
            mandatory: Boolean, fb: String, insta: String, twitter: String ->
            var validated = false
            // The result is true only when the required fields pass and isValidUrl accepts each of
            // the three links.
            if (mandatory && isValidUrl(fb, true) && isValidUrl(insta, true) && isValidUrl(twitter, true)) {
                validated = true
            }
            validated
        }
        return mandatoryInput
    }

    fun observeRequiredFields(name:Subject<String>,
                              position:Subject<String>,
                              role:Subject<String>,
                              photoId:PublishSubject<Long>):Observable<Boolean> {



        // For example, name "A", position "B" and role "C" with photo id 42 gives true, while the
        // same values with -1 after a deletion give false.
        val nameValidator: (String, String, String, Long) -> Boolean =
                { name: String, position: String, role: String, photoId: Long ->
                    name.count() >0 && position.count() >0 && role.count() >0 && photoId >0
                }
        // Stored so observeMandatoryFields can combine this result into the full check.
        mandatoryInputValidationObservable = Observable.combineLatest(name, position, role, photoId, nameValidator)
        return mandatoryInputValidationObservable
    }

    // The names TeamMemberProfileBinding reads for the flags above (matched by name; the title of
    // each list shows with its list, the count text while a photo uploads).
    fun getNameEnabled(): ObservableBoolean = nameEditable
    /**
     * The delete button follows photoVisible, which loading a photo URL sets and a successful
     * deletion clears.
     */
    fun getDeleteButtonVisible(): ObservableBoolean = photoVisible
    fun getLoadingProgressVisible(): ObservableBoolean = photoLoading
    fun getStatusTextVisible(): ObservableBoolean = photoError
    fun getEducationListVisible(): ObservableBoolean = educationVisible
    fun getCareerListVisible(): ObservableBoolean = careerVisible
    fun getEducationTitleVisible(): ObservableBoolean = educationVisible
    fun getCareerTitleVisible(): ObservableBoolean = careerVisible
    fun getEducationEmptyTextVisible(): ObservableBoolean = educationEmpty
    fun getCareerEmptyTextVisible(): ObservableBoolean = careerEmpty
    fun getSaveButtonVisible(): ObservableBoolean = saveEnabled
    fun getFacebookLabelVisible(): ObservableBoolean = facebookFieldVisible
    fun getCountTextVisible(): ObservableBoolean = mandatoryValid

    /** The photo area opens the image chooser (the view's close(), as MemberEditFragment implements it). */
    fun onPhotoClick() = requestClose()
}
