/*
 * Wraps ContactsMultiFollowFragment in a container layout and hands it the dismiss callback.
 */
package app.contacts

import app.ui3.BaseBindingFragment
import com.lornera.wadiz.R
import android.os.Bundle
import android.view.View
import app.ext.addFragmentIfAbsent
import app.binding.FragmentContainerBinding3

class MultiFollowHostFragment : BaseBindingFragment<FragmentContainerBinding3>(
    R.layout.fragment_empty_dialog_fragment_container
) {
    private var dismissCallback: ((Any?) -> Unit)? = null
    fun setDismissCallback(callback: ((Any?) -> Unit)?) {
        dismissCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child gets the callback as it stands when this view is created, so
        // setDismissCallback must run before that; later calls do not reach the child.
        val fragment = ContactsMultiFollowFragment().also {
            it.setDismissCallback(dismissCallback)
        }
        addFragmentIfAbsent(fragment, ContactsMultiFollowFragment::class.simpleName.toString())
    }
}
