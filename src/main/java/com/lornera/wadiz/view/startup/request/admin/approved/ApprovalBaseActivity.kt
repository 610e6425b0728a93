package com.lornera.wadiz.view.startup.request.admin.approved

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the admin-approval screen: sets the layout as the content view and binds it with the
 * subclass's binding class (its static bind(View), as hand-written bindings outside the mapper have),
 * which binding() then returns.
 */
abstract class ApprovalBaseActivity<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    private lateinit var viewBinding: T

    fun binding(): T = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(layoutId, null)
        setContentView(root)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        viewBinding = type.getMethod("bind", View::class.java).invoke(null, root) as T
        viewBinding.lifecycleOwner = this
    }
}
