/*
 * Shows the benefit list page for the URL passed as the "benefit_url" argument. After
 * onViewCreated binds the view model and adapter, limited coupon rows get click handlers that open
 * the coupon's landing URL. Custom events from the view model show a top snackbar, launch login,
 * navigate up, or make the status bar area transparent. The window changes made by that event, and
 * again in onResume, are undone in onStop because the window belongs to the host activity.
 */
package com.lornera.wadiz.view.benefit.event

import app.ui.base.setLifecycleOwner
import app.ui.base.setViewModel
import app.ui.base.setViewDataBindingCallback
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.benefit.BenefitListModel
import com.lornera.wadiz.view.login.LogInActivity
import app.binding.BenefitListBinding
import app.binding.LimitedCouponBinding
import app.ext.showSnackbar

class BenefitListFragment : BaseBenefitListFragment<BenefitListBinding>(R.layout.fragment_benefit_list) {

    // 본인 뷰모델
    private val viewModelDelegate by viewModels<BenefitListViewModel>()

    /**
     * This must be assigned before onViewCreated calls setupAdapter; otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var benefitListAdapter: BindingListAdapter<BenefitListModel>

    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val activityLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResultReceived(it)
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModelDelegate // 뷰모델 설정
        binding.lifecycleOwner = viewLifecycleOwner     // 라이프 사이클 설정

        // initData runs only when the arguments hold a String under "benefit_url"; without it the
        // view model is never initialised with a URL.
        arguments?.getString("benefit_url")?.also {            // 페이지 URL 설정
            viewModelDelegate.initData(it)
        }

        setupAdapter()  // 어뎁터 설정

        bindLiveEvent(viewModelDelegate)  // 라이브 이벤트 바인딩
    }

    // 어뎁터 설정
    private fun setupAdapter() {

        binding.recyclerView.apply {

            benefitListAdapter.apply {
                setLifecycleOwner(this@BenefitListFragment.viewLifecycleOwner) // the fragment's (the adapter has a viewLifecycleOwner of its own)
                setViewModel(viewModelDelegate)                      // 뷰모델 설정
                // The callback receives each bound row's binding and position; null bindings are
                // skipped.
                setViewDataBindingCallback { binding: ViewDataBinding?, position: Int ->
                    binding?.let { bindCouponItem(it, position) }    // 쿠폰 아이템 바인드
                }
            }

            this.adapter = benefitListAdapter
        }
    }

    /**
     * Only LimitedCouponBinding rows get listeners; other row types are left as bound. If a view
     * id is missing, findViewById returns null and the call on it throws, which the catch prints;
     * that leaves any listener already set in place.
     */
    private fun bindCouponItem(binding: ViewDataBinding, position: Int) {
        when(binding) {
            is LimitedCouponBinding -> {
                try {
                    val couponTitle = binding.root.findViewById<TextView>(R.id.couponTitle)
                    val couponImage = binding.root.findViewById<ImageView>(R.id.couponImage)


                    couponTitle.setOnClickListener {
                        onCouponTitleClick(binding, it)
                    }

                    couponImage.setOnClickListener {
                        onCouponImageClick(binding, it)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The coupon is read from the binding when clicked, not when bound, so a recycled row opens
     * its current item's URL; with no coupon bound the click does nothing.
     */
    private fun onCouponTitleClick(binding: ViewDataBinding, view: View) {
        val item = ((binding as LimitedCouponBinding)
            .coupon) ?: return

        openUrl(item.coupon.landingUrl)
    }

    private fun onCouponImageClick(binding: ViewDataBinding, view: View) {
        val item = ((binding as LimitedCouponBinding)
            .coupon) ?: return

        openUrl(item.coupon.landingUrl)
    }

    /**
     * The list is refreshed only when login returns result code 1; any other code, including
     * cancel, leaves the list unchanged.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode == 1) {
            viewModelDelegate.refreshData()
        }
    }

    /**
     * Reports the snackbar's "go to used" action to the view model with the coupon URL carried by
     * the snackbar event.
     */
    private fun onLimitedCouponUseClick(url: String, t : View) {
        viewModelDelegate.clickEvent("ACTION_CLICK_LIMITED_COUPON_USE", url)
    }


    /**
     * Has no effect unless the params are CoordinatorLayout.LayoutParams; it is applied from the
     * snackbar setup lambda to move the snackbar to the top centre.
     */
    private fun setTopGravity(params: ViewGroup.LayoutParams) {
        (params as? CoordinatorLayout.LayoutParams)?.let { params ->
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
    }

    // 라이브 이벤트 커스텀 이벤트 종합 처리
    override fun onNewCustomEvent(event: String, data: Any?) {
        // Events not listed here are ignored.
        when (event) {
            "TOAST_SNACK_BAR_TOP_CLICK_COUPON_ACTION" -> {
                (data as? String)?.also { url ->
                    binding.root.showSnackbar(
                        getString(R.string.limited_coupon_success),
                        {
                            setTopGravity(this)
                        },
                        R.string.limited_coupon_goto_used,
                        R.color.icon_ai_text_2,
                        action = {
                            onLimitedCouponUseClick(url, it)
                        }
                    )
                }
            }
            "limitedCouponLogin" -> {
                // The result of this login screen arrives in onActivityResultReceived, which may
                // refresh the list.
                val intent = Intent(context, LogInActivity::class.java)
                activityLauncher.launch(intent)
            }
            "popup" -> {
                findNavController().navigateUp()
            }
            "EVENT_SET_STATUS_BAR_TRANSPARENT_COLOR" -> {
                // Only a Boolean true applies the transparent layout; false or null leaves the
                // window as it is, and onStop is what reverts it.
                if ((data as? Boolean) == true) {
                    activity?.let { activity ->
                        try {
                            activity.window?.let { window ->
                                window.setFlags(
                                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                )

                                // The decor fitting call is made only on API 30 and above; on
                                // older versions FLAG_LAYOUT_NO_LIMITS alone lets content extend
                                // under the system bars.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    WindowCompat.setDecorFitsSystemWindows(window, false)
                                }

                                val contentView: View = window.decorView

                                // navigation bar 높이 구함
                                val context = window.context
                                // getIdentifier returns 0 when the system dimen is absent, and the
                                // next line then uses 0 padding. For example, a 48dp bar at
                                // density 3 gives 144 px.
                                val nav_height_id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                                val nav_height = if (nav_height_id > 0) context.resources.getDimensionPixelSize(nav_height_id) else 0

                                // Bottom padding on the decor view keeps content above the
                                // navigation bar, while the top still extends under the status
                                // bar.
                                contentView.setPadding(0, 0, 0, nav_height)
                            }
                        } catch(e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onStop clears these window settings, so onResume applies them again whenever the view
        // model reports the header as transparent.
        if (viewModelDelegate.isHeaderTransparentNow()) {
            activity?.let { activity ->
                try {
                    activity.window?.let { window ->
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        )

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            WindowCompat.setDecorFitsSystemWindows(window, false)
                        }

                        val contentView: View = window.decorView

                        // navigation bar 높이 구함
                        val context = window.context
                        val nav_height_id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        val nav_height = if (nav_height_id > 0) context.resources.getDimensionPixelSize(nav_height_id) else 0

                        contentView.setPadding(0, 0, 0, nav_height)
                    }
                } catch(e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * This resets the shared activity window on every stop, whether or not the transparent layout
     * was applied: it clears the flag, restores decor fitting on API 30 and above, and zeroes the
     * padding.
     */
    override fun onStop() {
        super.onStop()
        activity?.let { activity ->
            try {
                activity.window?.let { window ->
                    window.clearFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowCompat.setDecorFitsSystemWindows(window, true)
                    }

                    val contentView: View = window.decorView

                    contentView.setPadding(0, 0, 0, 0)
                }
            } catch(e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
