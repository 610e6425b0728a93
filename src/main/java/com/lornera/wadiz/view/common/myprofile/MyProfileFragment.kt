/*
 * Shows the signed-in user's profile and lets the user link or unlink Facebook, Naver, Google and
 * Kakao accounts. Nickname, mobile number and auth state come from the activity-scoped
 * CommonViewModel as LiveData, while real name, email and link states are read once from
 * MyProfileViewModel. The fragment acts as that view model's MyProfileView: it is attached in
 * onViewCreated and onResume and detached in onDestroyView. Sign-in results return through
 * onActivityResult, and a scroll listener shows or hides the shared floating buttons.
 */
package com.lornera.wadiz.view.common.myprofile

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.MyProfileBinding
import app.codes.Screen
import app.deeplink.InputFormatter
import app.ext.showToast
import app.fab.FabHost
import app.fab.FabInterface
import javax.inject.Provider
import app.kakao.KakaoUseCase
import app.kakao.MyProfileView
import app.ui3.CommonDialog2
import timber.log.Timber
import com.lornera.wadiz.R
import com.lornera.wadiz.view.common.CommonViewModel
import javax.inject.Inject
import social.login.SocialLogin

class MyProfileFragment : MyProfileFragmentBase<MyProfileBinding>(R.layout.fragment_my_profile), MyProfileView, FabHost {

    /**
     * Scoped to the activity, so nickname, auth, back-press and navigation state are shared with
     * the activity's other screens.
     */
    private val commonViewModel: CommonViewModel by activityViewModels()
    private val myProfileViewModel: MyProfileViewModel by viewModels()

    /**
     * The shared view model also acts as the floating-button controller that showFab and hideFab
     * drive.
     */
    override val fabInterface: FabInterface get() = commonViewModel

    @Inject
    lateinit var snsHelper: Provider<SocialLogin>

    @Inject
    lateinit var kakaoUseCase: KakaoUseCase

    private fun initScrollListener() {
        initFab()
        val scrollView = binding.svMyprofile
        // -1 matches none of the three states, so the first scroll in either direction always
        // takes its branch.
        var scrollState = -1
        var scrollDy = 0
        // Scroll states: hidden at top, shown, hidden
        val stateTop = 2
        val stateShow = 1
        val stateHide = 0
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            scrollDy = scrollY - oldScrollY
            // Reaching the top wins over direction. Afterwards a downward scroll still hides with
            // animation, because the top state differs from the hidden state.
            if (scrollY == 0) {
                hideFab(false)
                scrollState = stateTop
                Timber.d("STATE : HIDE(TOP) $scrollDy ")
            } else if (scrollDy < 0 && scrollState != stateShow) {
                showFab()
                scrollState = stateShow
                Timber.d("STATE : SHOW() $scrollDy")
            } else if (scrollDy > 0 && scrollState != stateHide) {
                hideFab(true)
                scrollState = stateHide
                Timber.d("STATE : HIDE() $scrollDy")
            }
        })
    }

    override fun initView() {
        Timber.d("onFabScrollToTop")
        scrollToTop(binding.svMyprofile)
    }

    /**
     * Clears both hidden flags so the buttons come back even after an animated hide.
     */
    fun showFab() {
        val fab = fabInterface
        fab.setHidden(false)
        fab.setHiddenAnimated(false)
    }

    private fun observeViewModels() {
        with(commonViewModel) {
            nickname.observe(viewLifecycleOwner) {
                binding.nicknameView.text = it
            }
            mobile.observe(viewLifecycleOwner) {
                setMobileNumber(InputFormatter.formatPhoneNumber(it))
            }
            auth.observe(viewLifecycleOwner) {
                setAuthButtonText(if (it) R.string.label_auth_agree else R.string.label_auth_disagree)
            }
        }
        // These values are read once here, not observed; later changes arrive through the
        // MyProfileView callbacks.
        showRealName(myProfileViewModel.realName)
        // The section is hidden once email is authenticated and shown otherwise.
        setSectionVisibility(if (myProfileViewModel.isEmailAuthed()) View.GONE else View.VISIBLE)
        showEmail(myProfileViewModel.email)

        setSwitchChecked(myProfileViewModel.isFacebookLinked())
        setNotificationChecked(myProfileViewModel.isNaverLinked())
        setCheckedState(myProfileViewModel.isGoogleLinked())
        setPushChecked(myProfileViewModel.isKakaoLinked())

        // Each button navigates by posting a screen to the shared fragmentType LiveData.
        binding.emailAuthButton.setOnClickListener { commonViewModel.fragmentType.value = Pair(true, Screen.EMAIL_AUTH) }
        binding.mobileAuthButton.setOnClickListener { commonViewModel.fragmentType.value = Pair(true, Screen.MOBILE_PHONE_AUTH) }
        binding.nicknameView.setOnClickListener { commonViewModel.fragmentType.value = Pair(true, Screen.CHANGE_NICKNAME) }
        binding.nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_right, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model's view and helpers are assigned before super.onViewCreated and before any
        // observer is registered.
        myProfileViewModel.view = this
        myProfileViewModel.snsHelper = snsHelper.get()
        myProfileViewModel.kakaoUseCase = kakaoUseCase
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = myProfileViewModel
        // While the user is logged in, back press re-requests auth info instead of leaving;
        // otherwise the activity handles it.
        commonViewModel.backPressed.observe(viewLifecycleOwner) {
            if (myProfileViewModel.isLoggedIn()) {
                myProfileViewModel.requestAuthInfo()
            } else {
                requireActivity().onBackPressed()
            }
        }
        observeViewModels()
        initScrollListener()
    }

    override fun onResume() {
        // Reattached here because onDestroyView clears it. Auth info is requested again on every
        // resume.
        myProfileViewModel.view = this
        super.onResume()
        myProfileViewModel.requestAuthInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached so the view model stops calling into a view whose binding is gone.
        myProfileViewModel.view = null
    }

    override fun setSwitchChecked(checked: Boolean) {
        binding.facebookSwitch.isChecked = checked
    }

    override fun setNotificationChecked(checked: Boolean) {
        binding.naverSwitch.isChecked = checked
    }

    override fun setCheckedState(checked: Boolean) {
        binding.googleSwitch.isChecked = checked
    }

    override fun setPushChecked(checked: Boolean) {
        binding.kakaoSwitch.isChecked = checked
    }

    /**
     * Does nothing while detached. IDs that match none of the four switches are ignored; a checked
     * switch starts linking and an unchecked one unlinks that network.
     */
    override fun setItemChecked(id: Int, checked: Boolean) {
        if (activity == null) return
        when (id) {
            binding.facebookSwitch.id -> {
                if (checked) {
                    myProfileViewModel.linkFacebook()
                } else {
                    myProfileViewModel.unlinkSocial(MyProfileViewModel.SnsType.FacebookSnsType())
                }
            }

            binding.naverSwitch.id -> {
                if (checked) {
                    myProfileViewModel.linkNaver()
                } else {
                    myProfileViewModel.unlinkSocial(MyProfileViewModel.SnsType.NaverSnsType())
                }
            }

            binding.googleSwitch.id -> {
                if (checked) {
                    myProfileViewModel.signOutSns()
                } else {
                    myProfileViewModel.unlinkSocial(MyProfileViewModel.SnsType.GoogleSnsType())
                }
            }

            binding.kakaoSwitch.id -> {
                if (checked) {
                    myProfileViewModel.linkKakao()
                } else {
                    myProfileViewModel.unlinkSocial(MyProfileViewModel.SnsType.KakaoSnsType())
                }
            }
        }
    }

    fun setMobileNumber(mobile: String) {
        binding.mobileNumberText.text = InputFormatter.formatPhoneNumber(mobile)
    }

    private fun setAuthButtonText(@StringRes resId: Int) {
        binding.mobileAuthButton.setText(resId)
    }

    /**
     * A null or empty name hides the whole row instead of showing a blank label.
     */
    private fun showRealName(realName: String?) {
        if (realName.isNullOrEmpty()) {
            binding.realNameLayout.visibility = View.GONE
        } else {
            binding.realNameText.text = realName
            binding.realNameLayout.visibility = View.VISIBLE
        }
    }

    override fun showEmail(email: String?) {
        binding.emailText.text = email
    }

    /**
     * Quietly skipped when the fragment has no activity.
     */
    override fun showToast(msg: String) {
        activity?.showToast(msg, Toast.LENGTH_SHORT, false, false)
    }

    /**
     * Makes the section visible again.
     */
    override fun refresh() {
        setSectionVisibility(View.VISIBLE)
    }

    /**
     * Routes closing through the shared view model's backPress.
     */
    override fun close() {
        commonViewModel.backPress()
    }

    private fun setSectionVisibility(visibility: Int) {
        binding.sectionLayout.visibility = visibility
    }

    override fun hideKeyboard() {
        setSectionVisibility(View.GONE)
    }

    override fun setAuthAgreed() {
        // Writing the shared LiveData fires the auth observer, which switches the auth button's
        // label.
        commonViewModel.auth.value = true
    }

    override fun setAuthDisagreed() {
        commonViewModel.auth.value = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Kakao gets the result first, then Facebook; each returns true when it consumes it.
        if (myProfileViewModel.onKakaoActivityResult(requestCode, resultCode, data)) {
            return
        } else if (myProfileViewModel.onFacebookActivityResult(requestCode, resultCode, data)) {
            return
        } else if (requestCode == 50000) {
            if (resultCode == RESULT_OK) {
                myProfileViewModel.linkGoogle(data)
            } else {
                // On failure the Google switch is turned back off, an error dialog appears and
                // loading is hidden after a delay.
                setCheckedState(false)
                showMessageDialog(getStringSafely(R.string.error_google_sign_in_failed))
                myProfileViewModel.hideLoadingDelayed()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shows the dialog right away and returns it to the caller.
     */
    override fun showMessageDialog(returnMsg: String): CommonDialog2 =
        CommonDialog2(requireContext(), false, returnMsg).also { it.show() }

    /** The profile page has no marketing switch (that is the notification settings page). */
    override fun setMarketingChecked(checked: Boolean) = Unit

    /** Hides the floating buttons; with hideAll they also slide out. */
    override fun hideFab(hideAll: Boolean) = FabHost.FabHostHelper.applyHidden(this, hideAll)

    /** The page opens at its top, where the scroll listener keeps the floating buttons hidden. */
    private fun initFab() = hideFab(false)

    private fun scrollToTop(view: View) = FabHost.FabHostHelper.scrollToTop(this, view)

    /**
     * Resolves the string through the base class's getStringById.
     */
    private fun getStringSafely(@StringRes resId: Int): String = getStringById(resId)

    companion object {
        // Creates the fragment with no arguments.
        fun newInstance() = MyProfileFragment()
    }
}
