package view.joinweb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.deeplink.ServerEnvironment
import app.helpdesk.Helpdesk
import app.ui.base.EventObserver
import app.ui.base.UiEvents
import com.lornera.wadiz.view.base.BaseDialogFragment
import com.lornera.wadiz.dialog.WadizDialogInterface
import com.lornera.wadiz.model.AppleAuthModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider
import app.hilt.fragment.HiltDialogFragment

/**
 * Base of the join web screen: inflates its data-binding layout, holds what the page needs from
 * the app (server mode for absolute URLs, the help desk, dialogs) and hands the int events of a
 * bound view model to onLiveEvent while the view exists. Message dialogs and the subscriptions
 * bag (disposed with the view) come from BaseDialogFragment.
 */
abstract class BaseWebFragment<VB : ViewDataBinding>(private val layoutId: Int) : HiltDialogFragment(layoutId) {

    /** Set in onCreateView; reading it earlier throws. */
    protected lateinit var binding: VB

    protected val disposable: CompositeDisposable
        get() = disposables

    @Inject
    lateinit var serverModeProvider: Provider<ServerEnvironment.ServerMode>

    @Inject
    lateinit var helpdeskInterface: Helpdesk

    @Inject
    lateinit var dialogInterface: Provider<WadizDialogInterface>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /** The string, or null while detached. */
    protected fun getResString(resId: Int): String? = context?.getString(resId)

    /** Hands the view model's int events to onLiveEvent until the view is destroyed. */
    protected fun bindViewModel(viewModel: UiEvents) {
        viewModel.getIntEvents().observe(viewLifecycleOwner, EventObserver { onLiveEvent(it.first, it.second) })
    }

    open fun onLiveEvent(event: Int, data: Any?) {
    }

    /** An error arrives as the id of its message. */
    protected fun handleErrorCode(messageResId: Int) {
        val message = getResString(messageResId) ?: return
        val dialog = showMessageDialog(message)
        dialog.setOkListener { dialog.dismiss() }
    }

    /** The page closed its video player. */
    open fun onVideoClosed() {
    }

    /** The result of an Apple sign-in the page ran: code SUCCESS or an error code. */
    open fun onAppleLogin(code: String, data: AppleAuthModel?) {
    }
}
