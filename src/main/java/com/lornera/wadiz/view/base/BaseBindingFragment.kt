/*
 * Abstract fragment base that passes its layout id to HiltLiveEventFragment and requires
 * subclasses to supply content loading, back-button handling and a screen name. On attach it takes
 * a header view model from the host when the host can create one. On every resume it reports a
 * screen view under screenName. It also offers a fixed confirmation dialog and exposes the base's
 * disposable bag.
 */
package com.lornera.wadiz.view.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TracerInterface
import app.ui3.CommonDialog
import app.ui.header.HeaderViewModelContract
import app.ui.base.BaseLiveEventFragment
import app.hilt.fragment.HiltLiveEventFragment

abstract class BaseBindingFragment<T : ViewDataBinding>(
    @LayoutRes resid: Int,
) : HiltLiveEventFragment<T>(resid) {
    private var listener: HeaderViewModelContract? = null

    abstract fun loadContent()

    abstract fun onTitleBackClick(forceBack: Boolean = false): Boolean

    protected fun showConfirmDialog(
        onPositiveListener: () -> Unit,
        onNegativeListener: (() -> Unit)?,
    ) {
        // Does nothing when the fragment has no context; the message and ok text must resolve
        // non-null, or the !! throws.
        context?.let { context ->
            val title = getStringById(R.string.leave_commission_club)
            val message = getStringById(R.string.club_leave_confirm)
            val okText = getStringById(R.string.all_ok)
            CommonDialog(context, message!!)
                .apply {
                    setTitle(title)
                    setOkText(okText!!)
                    setOkCallback(onPositiveListener)
                    // A cancel callback is attached only when one is given.
                    onNegativeListener?.let { setCancelCallback(it) }
                }.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HeaderViewModelContract.HeaderViewModelFactory) {
            // listener stays null when the host does not implement the factory.
            listener = context.createViewModel()
        }
    }

    override fun onResume() {
        super.onResume()
        (tracer.get() as TracerInterface).run { screenView(screenName, javaClass) }
    }

    abstract val screenName: String

    /** The base's disposable bag (released with the view), as the competence page calls it. */
    fun getDisposable(): io.reactivex.rxjava3.disposables.CompositeDisposable = disposables
}
