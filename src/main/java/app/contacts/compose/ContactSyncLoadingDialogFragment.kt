/*
 * Hosts a ContactSyncLoadingFragment in an empty container and passes its sync result on to a
 * listener supplied by the caller. The listener has to be set before onViewCreated runs. At that
 * moment the child only gets a forwarding listener if one is already present. When the dialog is
 * cancelled, the leaf child is asked to report its current progress and result before it goes
 * away.
 */
package app.contacts.compose

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentContainerBinding
import app.ext.addFragmentIfAbsent
import app.ext.findLeafFragment
import app.ui3.BaseFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.view.contacts.loading.ContactSyncLoadingContainerViewModel

class ContactSyncLoadingDialogFragment : BaseFragment<FragmentContainerBinding>(R.layout.fragment_empty_container) {
    private val viewModel: ContactSyncLoadingContainerViewModel by viewModels()

    /**
     * Receives the child's progress value and a pair of the success flag and a count. It stays
     * null until setResultListener is called.
     */
    private var resultListener: ((progressValue: Any?, syncResult: Pair<Boolean, Int>) -> Unit)? = null
    fun setResultListener(listener: (progressValue: Any?, syncResult: Pair<Boolean, Int>) -> Unit) {
        this.resultListener = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Let the loading fragment report its current result before the dialog goes away
        (childFragmentManager.findLeafFragment() as? ContactSyncLoadingFragment)?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val frg: ContactSyncLoadingFragment = ContactSyncLoadingFragment().apply {
            // This check happens once, when the child is created, so a listener set afterwards is
            // never wired to the child.
            if (this@ContactSyncLoadingDialogFragment.resultListener != null) {
                // Unpacks the child's pair and repacks it, reading the field again at call time.
                setResultListener { progressValue, (isSuccessful, count) ->
                    this@ContactSyncLoadingDialogFragment.resultListener?.invoke(progressValue, Pair(isSuccessful, count))
                }
            }
        }
        // Uses the class description string as the tag, so a second attach can recognise the child
        // already in place.
        addFragmentIfAbsent(frg, ContactSyncLoadingFragment::class.toString())
        observeLiveEvent(viewModel)
    }
}
