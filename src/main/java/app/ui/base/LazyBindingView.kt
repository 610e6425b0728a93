/*
 * The same lazy binding accessor as LazyBindingContainerView, but built on BaseWadizRxActivity as
 * its superclass.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import app.ext.viewBinding
import com.lornera.wadiz.view.base.BaseWadizRxActivity

abstract class LazyBindingView<T : ViewDataBinding>(resId: Int) : BaseWadizRxActivity(resId) {
    private val lazyBinding: Lazy<T> = viewBinding<T>()
    protected val binding: T
        get() = lazyBinding.value
}
