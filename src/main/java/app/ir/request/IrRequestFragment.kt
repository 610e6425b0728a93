/*
 * Lists the pending requests for the number passed in its arguments and lets the user approve or
 * reject one through a reply dialog. onViewCreated hands itself to the view model, sets the
 * number, subscribes the adapter to the view model's list and then starts a load. The view model
 * calls back into showRequestDialog. The dialog's submit goes through submitReply to replyRequest,
 * and a successful reply loads the list again. Every subscription sits in one container that is
 * cleared when the view is destroyed.
 */
package app.ir.request

import app.ui3.BaseBindingFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EarlyBirdAdapter
import app.binding.RefreshListBinding2
import app.ext.showToast
import app.ui3.IrReplyDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.IrManageReplyModel
import com.lornera.wadiz.model.startup.IrManagementModel
import com.lornera.wadiz.network.dto.BaseResponse
import home.refresh.FlagPresenter
import home.refresh.FlagPresenterImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ext.getStringSafely
import javax.inject.Inject
import timber.log.Timber

class IrRequestFragment : BaseBindingFragment<RefreshListBinding2>(R.layout.fragment_ir_req_new), FlagPresenter.FlagPresenterListener,
    IrRequestView {

    companion object {

        /**
         * Stores corpNo under the key that onViewCreated reads back into setRequestNo.
         */
        fun newInstance(corpNo: Long): IrRequestFragment {
            return IrRequestFragment().apply {
                arguments = Bundle().apply {
                    putLong("BUNDLE_TYPE_CAMPAIGN", corpNo)
                }
            }
        }
    }

    /**
     * Must be injected before viewModel is first read, because the factory passes it to the view
     * model, and reading an unset lateinit throws.
     */
    @Inject lateinit var dataManager: DataManager

    private val viewModel by viewModels<IrRequestViewModel> { createViewModelFactory() }

    /** The reply and list subscriptions, ended with the view. */
    private val disposable = CompositeDisposable()

    override fun onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable for those added
        // when the view is created again.
        disposable.clear()
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // aClass is ignored and the cast is unchecked; it holds because viewModels only
                // asks this factory for IrRequestViewModel.
                return IrRequestViewModel(dataManager, this@IrRequestFragment, FlagPresenterImpl(this@IrRequestFragment)) as T
            }
        }
    }

    /**
     * Runs the reply on the io scheduler and handles it on the main thread; a result that arrives
     * after the view is destroyed is dropped.
     */
    private fun submitReply(request: IrRequestContent, context: Context, reply: IrManageReplyModel) {
        disposable += viewModel.replyRequest(reply)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleReplyResponse(request, context, it)
            }, {
                handleReplyError(it)
            })
    }

    private fun handleReplyResponse(request: IrRequestContent, context: Context, response: BaseResponse) {
        // The toast follows the dialog's type: status "APPROVED" from REQ_TYPE_APPROVE gives
        // ir_msg_approve, while "REJECTED" or any other status gives ir_msg_deny.
        if (response.isSuccess) {
            val msg = if (RequestType.REQ_TYPE_APPROVE.status == request.status) {
                context.getString(R.string.ir_msg_approve)
            } else {
                context.getString(R.string.ir_msg_deny)
            }
            activity?.showToast(msg, Toast.LENGTH_SHORT, false, false)
            // The list reloads only after a successful reply; on failure the server's returnMsg is
            // shown and the list stays as it is.
            onActivate()
        }
        else {
            activity?.showToast(response.returnMsg, Toast.LENGTH_SHORT, false, false)
        }
    }

    private fun handleReplyError(throwable: Throwable) {
        Timber.e(throwable)
        // No toast is shown when the error has no localized message; the error is still logged.
        throwable.localizedMessage?.let {
            activity?.showToast(it, Toast.LENGTH_SHORT, false, false)
        }
    }

    private fun handleListError(throwable: Throwable) {
        Timber.e(throwable)
        // Handles errors on the adapter's listSubject subscription; load failures are handled in
        // the view model.
        activity?.showToast(getString(R.string.msg_fetch_data_error), Toast.LENGTH_SHORT, false, false)
    }

    override fun showRequestDialog(type: RequestType, model: IrManagementModel) {
        // The two branches differ only in title, message, default reply and status; the requester
        // line fills its format string with model.name.
        val request = when (type) {
            RequestType.REQ_TYPE_APPROVE -> {
                IrRequestContent(
                    reqNo = model.reqNo,
                    title = getStringSafely(R.string.label_title),
                    requester = getStringSafely(R.string.text_message_requester).format(model.name),
                    shouldWriteReply = true,
                    message = getStringSafely(R.string.text_message_approve),
                    replyMessage = "",
                    setDefaultMessage = getStringSafely(R.string.message_default_reply_approve),
                    status = type.status,
                )
            }
            RequestType.REQ_TYPE_DENY -> {
                IrRequestContent(
                    reqNo = model.reqNo,
                    title = getStringSafely(R.string.label_reject),
                    requester = getStringSafely(R.string.text_message_requester).format(model.name),
                    shouldWriteReply = true,
                    message = getStringSafely(R.string.text_message_deny),
                    replyMessage = "",
                    setDefaultMessage = getStringSafely(R.string.message_default_reply_deny),
                    status = type.status,
                )
            }
        }
        // Without a context the fragment is detached and no dialog is shown; the submit listener
        // keeps this request so the later toast matches the chosen type.
        context?.let { ctx ->
            val dialog = IrReplyDialog(ctx, request)
            dialog.setOnSubmitListener { reply ->
                submitReply(request, ctx, reply)
            }
            dialog.show()
        }
    }

    override fun showMessage(message: String) {
        activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
    }

    /**
     * Called after the view is created, after a successful reply and as the FlagPresenterListener
     * callback; each call loads with the current number.
     */
    override fun onActivate() {
        viewModel.reloadRequests()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view model kept across a rotation still holds the fragment that created it, so the
        // current fragment takes over as its view and refresh listener.
        viewModel.reqNewInterface = this
        viewModel.swipeRefresh = FlagPresenterImpl(this)

        binding.apply {
            setViewModel(this@IrRequestFragment.viewModel)
            // Without arguments the view model keeps -1; Bundle.getLong gives 0 if the key is
            // absent.
            arguments?.let {
                this@IrRequestFragment.viewModel.setRequestNo(it.getLong("BUNDLE_TYPE_CAMPAIGN"))
            }
            list.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = EarlyBirdAdapter(this@IrRequestFragment.viewModel).apply {
                    // listSubject is a BehaviorSubject, so the latest list arrives even if loading
                    // finished before this subscription. reset2 stops the swipe indicator
                    // before rows are submitted.
                    disposable += viewModel.listSubject
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe({ items ->
                            viewModel.reset2()
                            submitList(items)
                        }, {
                            handleListError(it)
                        })
                }
            }
        }
        // The load starts only after the number is set and the list subscription is in place, so
        // it queries the argument's number.
        onActivate()
    }
}
