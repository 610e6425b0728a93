/*
 * Shows the QR promo image template preview screen. onViewCreated calls initialize, then
 * setupAdapters, then observeLink. So the maker page link is read from the activity intent and
 * handed to the view model before any link changes are written back into that same intent extra.
 * Custom events from the view model drive smooth scrolling of the template list and navigation to
 * the result screen with the chosen template.
 */
package com.lornera.wadiz.view.common.createqr

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import com.bumptech.glide.Glide
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceModel
import app.binding.MakerQrPreviewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.base.BindingListAdapter

class MakerQRPreviewFragment : MakerQRPreviewFragmentBase<MakerQrPreviewBinding>(R.layout.fragment_maker_qr_preview),
    ScreenViewInterface {
    private val viewModel: MakerQRPreviewViewModel by viewModels()

    override val screenViewData = ScreenViewData(
        "/web/mywadiz/maker/qrcodemaker/preview",
        "QR 홍보 이미지 제작"
    )

    /**
     * Built lazily on first use and then reused, so each scroll only resets its target. Snapping
     * to start puts the chosen item at the top of the list.
     */
    private val smoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            // Snap the target item to the start of the list.
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    private fun preloadImages() {
        // Captures the fragment here because inside launch, this refers to the coroutine scope,
        // not the fragment Glide needs.
        val ctx = this
        // The loop runs off the main thread and stops if the view's lifecycle ends. Each image is
        // requested at size 500 so it can be cached before the lists bind.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            viewModel.templates.forEach {
                Glide.with(ctx)
                    .load(it.templateType.imageUrl)
                    .override(500)
                    .preload()
            }
        }
    }

    private fun setupAdapters() {
        // Both lists bind their items against the same view model and view lifecycle owner.
        binding.colorList.adapter = BindingListAdapter<QrTemplateCategory>(
            R.layout.item_qr_template_category,
            viewModel,
            viewLifecycleOwner
        )

        binding.templateList.adapter = BindingListAdapter<QRTemplateData>(
            R.layout.item_qr_template,
            viewModel,
            viewLifecycleOwner
        )
    }

    private fun initialize() {
        binding.viewModel = viewModel
        bindLiveEvent(viewModel)

        preloadImages()

        // A missing activity, intent or extra yields a null link, which is still passed to
        // setLink.
        val extra =
            activity?.intent?.getBundleExtra("BUNDLE_OPEN_CONTENT")

        val link = extra?.getString("MAKER_PAGE_LINK_KEY")

        viewModel.setLink(link)
    }

    private fun scrollToPosition(position: Int) {
        smoothScroller.targetPosition = position
        // If no layout manager is attached yet, the scroll is silently skipped.
        binding.templateList.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun observeLink() {
        // Each new link replaces the intent extra under the key initialize reads, so a recreated
        // view starts from the latest link.
        viewModel.link.observe(viewLifecycleOwner) { link ->
            activity?.intent?.putExtra(
                "BUNDLE_OPEN_CONTENT",
                bundleOf(
                    "MAKER_PAGE_LINK_KEY" to link
                )
            )
        }
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        super.onNewCustomEvent(event, data)
        when (event) {
            "EVENT_CATEGORY_SCROLL" -> {
                // Anything other than an Int scrolls to position 0.
                val position = if (data is Int) data else 0
                scrollToPosition(position)
            }

            "EVENT_MOVE_TO_QR_RESULT" -> {
                // Data that is not QRTemplateData sends null under TEMPLATE_KEY.
                val template = if (data is QRTemplateData) data else null
                findNavController().navigate(
                    R.id.action_MakerQRPreviewFragment_to_MakerQRResultFragment,
                    bundleOf(
                        "TEMPLATE_KEY" to template
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the result screen logs another exposure.
        viewModel.postTrace(
            TraceModel(
                GaTag()
                    .dt("QR 홍보 이미지 제작_템플릿")
                    .dl("/web/mywadiz/maker/qrcodemaker/preview")
                    .ec("QR 홍보 이미지 제작_템플릿")
                    .ea("노출")
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
        setupAdapters()
        observeLink()
    }
}
