/*
 * Gives layout-based activities a typed data binding T, which viewBinding creates lazily on the
 * first read of binding.
 */
package app.ui.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.ext.viewBinding
import com.lornera.wadiz.view.base.BaseWadizRxActivity

abstract class BaseBindingActivity<T : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BaseWadizRxActivity(layoutId) {

    private val bindingLazy = viewBinding<T>()

    protected val binding: T
        get() = bindingLazy.value
}
