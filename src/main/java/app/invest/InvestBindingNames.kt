package app.invest

import android.app.Activity
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import app.binding.BaseInvestmentHistoryItemBinding
import app.ext.showToast
import app.startup.element.AddElementModel
import app.startup.element.ElementListAdapter
import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import io.reactivex.rxjava3.subjects.PublishSubject

/*
 * fragment_add_attract_investment's views under the names InvestmentHistoryAddFragment uses; the
 * binding names them after what they bind (each helper text is the one the matching flag of
 * InvestmentViewModel activates).
 */
internal val BaseInvestmentHistoryItemBinding.etCompanyInvestedAt get() = dateEdit
internal val BaseInvestmentHistoryItemBinding.etCompanyInvestAmount get() = amountEdit
internal val BaseInvestmentHistoryItemBinding.etInvestOrganization get() = startupProfileStageLayout
internal val BaseInvestmentHistoryItemBinding.etInvestmentValue get() = valueEdit
internal val BaseInvestmentHistoryItemBinding.etInvestNews get() = articleUrlEdit
internal val BaseInvestmentHistoryItemBinding.tvInvestedAtHelper get() = dateStateText
internal val BaseInvestmentHistoryItemBinding.tvInvestAmountHelper get() = amountStateText
internal val BaseInvestmentHistoryItemBinding.tvInvestOrganizationHelper get() = amountEnabledText
internal val BaseInvestmentHistoryItemBinding.tvInvestmentValueHelper get() = submitStateText
internal val BaseInvestmentHistoryItemBinding.tvInvestNewsHelper get() = listEmptyText
internal val BaseInvestmentHistoryItemBinding.tvInvestAmountCurrency get() = amountCurrencyText
internal val BaseInvestmentHistoryItemBinding.tvInvestmentValueCurrency get() = valueCurrencyText
internal val BaseInvestmentHistoryItemBinding.tvInvestmentStage get() = stageLabelText
internal val BaseInvestmentHistoryItemBinding.rvInvestOrganization get() = historyList
internal val BaseInvestmentHistoryItemBinding.btnAddOrganization get() = addButton

/* InvestmentViewModel's state under the property names the fragment reads (the view model exposes getters). */
internal val InvestmentViewModel.investmentHistory get() = getInvestmentHistory()
internal val InvestmentViewModel.corpNo get() = getCorpNo()
internal val InvestmentViewModel.currencyList get() = getCurrencyList()
internal val InvestmentViewModel.investmentStageList get() = getInvestmentStageList()
internal val InvestmentViewModel.organizationNames get() = getOrganizationNames()
internal val InvestmentViewModel.organizationSubject get() = getOrganizationSubject()
internal val InvestmentViewModel.removedIndexSubject get() = getRemovedIndexSubject()
internal val InvestmentViewModel.investmentStageSubject get() = getInvestmentStageSubject()
internal val InvestmentViewModel.amountSubject get() = getAmountSubject()
internal val InvestmentViewModel.valueSubject get() = getValueSubject()
internal val InvestmentViewModel.dateInputState get() = getDateInputState()
internal val InvestmentViewModel.amountInputState get() = getAmountInputState()
internal val InvestmentViewModel.listEmptyState get() = getListEmptyState()
internal val InvestmentViewModel.dateInvalid get() = getDateInvalid()
internal val InvestmentViewModel.amountEnabled get() = getAmountEnabled()
internal val InvestmentViewModel.submitEnabled get() = getSubmitEnabled()
internal val InvestmentViewModel.saveEnabled get() = getSaveEnabled()
internal val InvestmentViewModel.typeValid get() = getTypeValid()

/** The text of [view] as the user edits it, one String per change, for the view model's validation streams. */
internal fun InvestmentViewModel.createTextSubject(view: TextView): PublishSubject<String> =
    PublishSubject.create<String>().also { subject ->
        view.doAfterTextChanged { subject.onNext(it?.toString().orEmpty()) }
    }

/**
 * Shows the organization list. The view model emits (and later shrinks) one list instance, so the
 * adapter keeps that instance and is told to redraw; removals are announced by the fragment.
 */
internal fun ElementListAdapter.updateItems(list: List<AddElementModel>) {
    submitList(list)
    notifyDataSetChanged()
}

/** The toast form the fragment calls: a plain toast of [toastLength]. */
internal fun showToast(activity: Activity, message: String?, toastLength: Int = Toast.LENGTH_SHORT): Toast? =
    showToast(activity, message, toastLength, false, false)

/** The model under the parameter names the fragment builds it with. */
internal fun InvestmentHistoryModel(
    corpNo: Long,
    investmentNo: Int?,
    investedAt: String,
    investAmount: Long,
    investAmountCurrencyCode: String,
    investmentStage: String?,
    investmentOrgNameList: List<String>?,
    investmentVal: Long?,
    investmentValCurrencyCode: String?,
    comment: String?,
) = InvestmentHistoryModel(
    corpNo = corpNo,
    investmentNo = investmentNo,
    investmentDate = investedAt,
    investmentAmount = investAmount,
    investmentAmountCurrency = investAmountCurrencyCode,
    investmentStage = investmentStage,
    investmentOrganizationList = investmentOrgNameList,
    enterpriseValue = investmentVal,
    enterpriseValueCurrency = investmentValCurrencyCode,
    relatedArticleUrl = comment,
)
