package app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding.MobileAuthBinding
import app.ext.showToast
import app.ui3.BaseBindingFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.view.common.CommonView
import com.lornera.wadiz.view.common.mobileauth.MobileAuthViewModel

/**
 * The mobile phone certification screen CommonActivity shows for Screen.MOBILE_PHONE_AUTH: the
 * fragment_mobile_auth form bound to MobileAuthViewModel. The model's messages (a string resource
 * or a server text) show as toasts, the number's and the code's messages under their fields; a
 * confirmed number closes the screen with success.
 */
class PhoneCertificationFragment : BaseBindingFragment<MobileAuthBinding>(R.layout.fragment_mobile_auth) {

    private val viewModel: MobileAuthViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        observeLiveEvent(viewModel)

        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            val text = if (message is Int) getString(message) else message?.toString()
            if (!text.isNullOrEmpty()) activity?.showToast(text)
        }
        // The number's and the code's messages under their fields: a string resource, none while 0.
        viewModel.mobileMessageRes.observe(viewLifecycleOwner) { showMessage(view.findViewById(R.id.mobile_message_view), it) }
        viewModel.messageRes.observe(viewLifecycleOwner) { showMessage(view.findViewById(R.id.auth_message_view), it) }
        viewModel.authConfirmed.observe(viewLifecycleOwner) { confirmed ->
            if (confirmed == true) (activity as? CommonView)?.finishWithSuccess()
        }
    }

    private fun showMessage(view: TextView, res: Int?) {
        view.isVisible = res != null && res != 0
        if (view.isVisible) view.setText(res!!)
    }

    companion object {
        fun newInstance() = PhoneCertificationFragment()
    }
}
