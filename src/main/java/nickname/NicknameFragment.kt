/*
 * Shows the nickname-change screen by binding a fragment-scoped view model to the layout, seeding
 * it with the nickname passed in arguments, and forwarding its live events to a view model shared
 * with the activity. Observation starts only after binding and seeding in onViewCreated.
 */
package nickname

import app.ui3.BaseBindingFragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ChangeNicknameBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.view.common.CommonViewModel
import com.lornera.wadiz.view.common.changenickname.ChangeNicknameViewModel

class NicknameFragment : BaseBindingFragment<ChangeNicknameBinding>(R.layout.fragment_change_nickname) {

    companion object {
        /**
         * Stores the nickname under the same key that readNicknameArgument reads.
         */
        fun newInstance(nickname: String) = NicknameFragment().apply {
            arguments = bundleOf(
                "nickname" to nickname
            )
        }
    }

    /**
     * Null when the fragment was built without arguments, and then setNickname is skipped.
     */
    private val readNicknameArgument: String? by lazy {
        arguments?.getString("nickname")
    }

    // 액티비티와 공유하는 인스턴스
    private val commonViewModel: CommonViewModel by activityViewModels()

    // 프래그먼트 범위로 생성되는 인스턴스
    private val nicknameViewModel: ChangeNicknameViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setViewModel(nicknameViewModel)
        }

        readNicknameArgument?.let {
            nicknameViewModel.setNickname(it)
        }

        observeLiveEvent(nicknameViewModel)

    }

   override fun onLiveEvent(cmd: Int, data: Any?){
        when (cmd) {
        65281 -> commonViewModel.cancelChangeNickname()
        65282 -> commonViewModel.closeChangeNickname()
        65283 -> {
            // Copies the edited nickname to the activity-shared view model before going back, so
            // the activity still receives it after this fragment is gone.
            commonViewModel.nickname.postValue(nicknameViewModel.getNickname().value)
            activity?.onBackPressed()
        }
        else -> {}
        }
   }
}
