package app.corpinfo

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.deeplink.InputFormatter
import io.reactivex.rxjava3.subjects.PublishSubject

/*
 * CorpInfoViewModel's members under the names CompanyBaseInfoFragment calls (the view model keeps
 * them as properties and under other function names).
 */
internal fun CorpInfoViewModel.getCorpId() = corpId
internal fun CorpInfoViewModel.setCorpId(value: Long) = setCorpIdValue(value)
internal fun CorpInfoViewModel.getNameError() = nameError
internal fun CorpInfoViewModel.getCeoError() = ceoError
internal fun CorpInfoViewModel.getDateFilled() = dateFilled
internal fun CorpInfoViewModel.getDateInvalid() = dateInvalid
internal fun CorpInfoViewModel.getCorpShapeError() = corpShapeError
internal fun CorpInfoViewModel.getWorkforceError() = workforceError
internal fun CorpInfoViewModel.getCorpScaleError() = corpScaleError
internal fun CorpInfoViewModel.getAddressValid() = addressValid
internal fun CorpInfoViewModel.getTelephoneValid() = telephoneValid
internal fun CorpInfoViewModel.getAddressError() = addressError
internal fun CorpInfoViewModel.getEmailError() = emailError
internal fun CorpInfoViewModel.getCorpScaleObservable() = scaleSubject
internal fun CorpInfoViewModel.getCorpShapeObservable() = shapeSubject
internal fun CorpInfoViewModel.getIndustryCategoryObservable() = industrySubject

/** The form's save flag: the view model's check over the eleven fields, in its order. */
internal fun CorpInfoViewModel.observeSaveEnabled(
    name: PublishSubject<String>,
    date: PublishSubject<String>,
    corpScale: PublishSubject<String>,
    corpShape: PublishSubject<String>,
    ceo: PublishSubject<String>,
    workforce: PublishSubject<String>,
    address: PublishSubject<String>,
    addressDetail: PublishSubject<String>,
    homepage: PublishSubject<String>,
    telephone: PublishSubject<String>,
    email: PublishSubject<String>,
) = isFormValid(name, date, corpScale, corpShape, ceo, workforce, address, addressDetail, homepage, telephone, email)

/** The text of [view] as the user edits it, one String per change. */
internal fun CorpInfoViewModel.observeText(view: TextView): PublishSubject<String> =
    PublishSubject.create<String>().also { subject ->
        view.doAfterTextChanged { subject.onNext(it?.toString().orEmpty()) }
    }

/** The homepage field's check: a well-formed http(s) URL. */
internal fun isValidUrl(url: String): Boolean = InputFormatter.isValidUrl(url)
