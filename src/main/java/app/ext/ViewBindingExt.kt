/*
 * Gets data-binding objects for views inflated without one. viewBinding returns a Lazy that, on
 * first read, binds the first child of the activity's content frame, makes the activity its
 * lifecycle owner and caches the result, so it must be read after the content view is set.
 */
package app.ext

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

fun bindView(view: View): ViewDataBinding {
    return requireBinding(view)
}

/**
 * Returns the view's binding, creating it when the layout was set without data binding (an
 * activity's contentLayoutId). The !! throws when the view is no data-binding layout root.
 */
private fun <T : ViewDataBinding> requireBinding(view: View): T {
    return DataBindingUtil.bind<T>(view)!!
}

fun <T : ViewDataBinding> FragmentActivity.viewBinding(): Lazy<T> {
    return object : Lazy<T> {

        private var cachedBinding: T? = null
        override fun isInitialized(): Boolean = cachedBinding != null

        override val value: T
            get() {
                var binding = cachedBinding

                // The first read binds and caches the binding. Later reads return the cached
                // binding, with no locking.
                if (binding == null) {
                    binding = requireBinding<T>(findContentView(this@viewBinding))
                    binding.lifecycleOwner = this@viewBinding
                    cachedBinding = binding
                }

                return binding
            }

        private fun findContentView(activity: FragmentActivity): View {
            // getChildAt(0) gives null before setContentView has run, and that null becomes this
            // IllegalStateException.
            return activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        }
    }
}
