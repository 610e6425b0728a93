/*
 * Fetches a server-described layout and builds it into three containers, then routes the events
 * and actions its components raise. On view creation it reads a URL and a fade flag from the
 * arguments and fetches the layout on the IO dispatcher. It then either raises the update event or
 * hands the result to setView, which builds views on the main thread. Header, content and footer
 * elements are added to the bottom section, the top section and the footer layout, and each view's
 * actions go to handleAction. Custom events can redraw the layout, open a new instance of this
 * screen, or pop back.
 */
package com.lornera.wadiz.view.benefit.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import com.lornera.wadiz.R
import app.binding.BenefitServerDrivenUiBinding
import app.binding.setBottomMargin
import app.ui.ext.dpToPx
import com.lornera.wadiz.server_driven_ui.network.ServerDrivenUiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.property.ServerAction

class BenefitServerDrivenUIFragment : BenefitServerDrivenUIBaseFragment<BenefitServerDrivenUiBinding>(R.layout.fragment_benefit_server_driven_ui) {

    private val viewModel: BenefitServerDrivenUIViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        bindLiveEvent(viewModel)

        // Refreshing starts false when the fade argument is true and true otherwise; setView
        // resets it to false once the views are added.
        val hasUpdate = arguments?.getBoolean("fade", false) ?: false
        viewModel.refreshing.value = !hasUpdate

        arguments?.getString("benefit_url")?.let { benefitUrl ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // A null result builds nothing, so refreshing keeps the value set above.
                viewModel.getServerDrivenUiJson(benefitUrl)?.let { result ->
                    // An outdated app version is sent to the update screen instead of rendering
                    if (result.checkNeedUpdate()) {
                        withContext(Dispatchers.Main) {
                            onNewCustomEvent("EVENT_UPDATE_INDUCE", result)
                        }
                    } else {
                        setView(result)
                    }
                }
            }
        }
    }

    override fun onNewCustomEvent(key: String, value: Any?) {
        when (key) {
            "jsonUi" -> {
                (value as? ServerDrivenUiResponse.Object)?.let {
                    // The containers must be cleared because setView only appends; without this
                    // the new layout would be added after the old views.
                    binding.clearContainers()
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        setView(it)
                    }
                }
            }
            "EVENT_UPDATE_INDUCE" -> {
                viewModel.sendGoogleGA4Log("/web/benefit/update/induce")
                // Pops back to benefit_host_fragment and keeps it on the stack, since inclusive is
                // false.
                findNavController().popBackStack(R.id.benefit_host_fragment, false)
            }
            "NEW_FRAGMENT" -> {
                (value as? Bundle)?.let { bundle ->
                    val hasFade = bundle.getBoolean("fade", false)
                    val navOptions = navOptions {
                        buildNavOptions(hasFade = hasFade, this)
                    }
                    // Pops to the host before navigating, so the new destination goes on top of
                    // the host rather than on top of this screen.
                    val navBackStackEntry = findNavController()
                    navBackStackEntry.popBackStack(R.id.benefit_host_fragment, false)
                    binding.root.findNavController()
                        .navigate(R.id.action_benefitServerDrivenUI, bundle, navOptions)
                }
            }
            "popup" -> {
                findNavController().popBackStack()
            }
        }
    }

    private suspend fun setView(response: ServerDrivenUiResponse.Object) {
        withContext(Dispatchers.Main) {
            // If the fragment has no context when the fetch returns, nothing is built and
            // refreshing is left as it was.
            val context = context ?: return@withContext
            // Elements whose view returns null are skipped, so their actions are never wired.
            response.header?.forEach { layoutElement ->
                layoutElement.view(context, arguments)?.let { actionView ->
                    layoutElement.setAction(actionView)
                    binding.bottomSectionLayout.addView(actionView)
                }
            }

            // Centering applies only when the top section's params are FrameLayout params;
            // otherwise the flag has no effect.
            if (response.isCenterContent == true) {
                val layoutParams = binding.topSectionLayout.layoutParams as? FrameLayout.LayoutParams
                layoutParams?.let {
                    it.gravity = Gravity.CENTER
                    binding.topSectionLayout.layoutParams = it
                }
            }

            response.content?.forEach { layoutElement ->
                layoutElement.view(context, arguments)?.let { actionView ->
                    layoutElement.setAction(actionView)
                    binding.topSectionLayout.addView(actionView)
                }
            }

            response.footer?.forEach { layoutElement ->
                layoutElement.view(context, arguments)?.let { actionView ->
                    layoutElement.setAction(actionView)
                    binding.llBenefitFooter.addView(actionView)
                }
            }

            // The 24 dp bottom margin is set whenever the footer list has at least one element,
            // even if none of them produced a view.
            if (response.footer.isNullOrEmpty().not()) {
                binding.llBenefitFooter.setBottomMargin(context.dpToPx(24).toFloat())
            }

            viewModel.refreshing.value = false
        }
    }

    private fun ServerBaseViewComponent.setAction(view: View) {
        setAction { action ->
            handleAction(view, action)
        }
    }

    private fun BenefitServerDrivenUiBinding.clearContainers() {
        bottomSectionLayout.removeAllViews()
        topSectionLayout.removeAllViews()
        llBenefitFooter.removeAllViews()
    }

    /**
     * Runs on the main thread, so refreshing and clickability change in step with the action. The
     * view cannot be clicked while the action runs, which stops repeated taps on it from starting
     * the same action again.
     */
    private fun handleAction(view: View, action: ServerAction) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.refreshing.value = true
            view.isClickable = false
            viewModel.action(action)
            view.isClickable = true
            viewModel.refreshing.value = false
        }
    }

    /**
     * restoreState is set on every call, but the slide animations are added only when hasFade is
     * true.
     */
    private fun buildNavOptions(hasFade: Boolean, navOptions: NavOptionsBuilder) {
        if (hasFade) {
            navOptions.anim {
                applyAnimations()
            }
        }

        navOptions.restoreState = true
    }

    /**
     * New screens slide in and out to the left, and going back uses the half-width slides from the
     * right.
     */
    private fun AnimBuilder.applyAnimations() {
        enter = R.anim.slide_in_left
        exit = R.anim.slide_out_left
        popEnter = R.anim.slide_in_right_half
        popExit = R.anim.slide_out_right_half
    }
}
