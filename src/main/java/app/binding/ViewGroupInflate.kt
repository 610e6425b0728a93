package app.binding

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * `parent.inflate<SomeBinding>(R.layout.x)`: the row binding of the layout, as [BindingInflater.inflate].
 */
fun <T : ViewDataBinding> ViewGroup.inflate(@LayoutRes layoutId: Int): T = BindingInflater.inflate(this, layoutId)
