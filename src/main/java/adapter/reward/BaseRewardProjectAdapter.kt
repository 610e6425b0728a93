/*
 * Adapts reward card items into one of two data-bound view holders, both feeding analytics and a
 * per-item coroutine. createGridViewHolder inflates the card layout and createCardViewHolder the
 * list layout, and each sets the adapter's lifecycle owner and baseProjectInterface on the binding
 * before wrapping it. On bind, each holder sets the item, event handler, click trace and an
 * optional position-suffixed analytics label on its binding. It then launches a coroutine that
 * runs getPersonalItemUseCase.handleItem while the view's lifecycle is at least STARTED. Each
 * holder keeps that job in attachJob and cancels it before starting a new one, and wish-icon
 * clicks report code 13 to the UiEvents.
 */
package adapter.reward

import app.ui.holder.BaseViewHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.RewardCardBinding3
import app.binding.RewardCardBinding4
import app.binding.BindingInflater
import app.binding.setDebounceClick
import app.ext.animateWithResource
import app.personal.GetPersonalItemUseCase
import app.reward.RewardViewModel
import app.ui.base.UiEvents
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.toImpressionTraceModel
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import share.widget.TraceProvider

/**
 * Subclasses supply analyticsTag, which both holders receive as their click-trace tag;
 * gaImpressionTag is read only by the list holder's getTraces, and baseProjectInterface becomes
 * the state variable of every inflated binding.
 */
abstract class BaseRewardProjectAdapter(
    private val baseProjectInterface: ProjectAnalyticsListener<RewardCardInfo>,
    private val analyticsActionString: String? = null,
    needPosition: Boolean = false,
    private val gaTag: GaTagInterface? = null,
    private val liveEventInterface: UiEvents? = null,
    private var gaImpressionTag: GaTagInterface? = null,
    private val getPersonalItemUseCase: GetPersonalItemUseCase,
    private val viewModel: RewardViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : ViewTypeAdapter<RewardCardInfo>(
    RewardCardInfo.Companion.RewardCardDiffUtil(),
    needPosition
) {

    companion object {

        /**
         * Returns null when the item, its title or gaTag is null; otherwise it sets the purchase
         * fields on gaTag.clone(), not on gaTag itself. For example, campaignId 42 and title "Mug"
         * give purchaseId "42" and purchaseName "Mug".
         */
        fun buildTraceModel(
            item: RewardCardInfo?,
            gaTag: GaTagInterface?
        ): TraceModel? {

            return item?.let {

                item.title?.let {

                    gaTag?.clone()?.purchaseId(
                        item.campaignId.toString()
                    )?.purchaseName(
                        item.title!!
                    )?.toTraceModel()
                }
            }
        }
    }

    /**
     * Yields -1 when currentList is null, the item at the position is null, or its campaignId is
     * null.
     */
    override fun getItemId(
        position: Int
    ): Long = currentList?.get(
        position
    )?.campaignId ?: -1

    override fun getAnalyticsScreenName(context: Context): String =
        context.getString(R.string.reward_detail_main_title)

    override fun createGridViewHolder(
        parent: ViewGroup
    ): BaseViewHolder<RewardCardInfo> {

        // Setting the lifecycle owner before the holder exists lets LiveData-backed expressions in
        // the layout observe from the first bind.
        BindingInflater.inflate<RewardCardBinding3>(parent,
            R.layout.layout_reward_item_card
        ).apply {

            // Inside apply a bare lifecycleOwner would resolve to the binding's own property, so
            // the adapter's value is reached through the qualified this.
            this.lifecycleOwner = this@BaseRewardProjectAdapter.lifecycleOwner

            this.rewardCardState = baseProjectInterface
        }.run {

            return RewardItemCardViewHolder(
                this,
                analyticsActionString,
                analyticsTag,
                liveEventInterface
            )
        }
    }

    /**
     * Builds the same way as the grid holder, but from the list layout and with the list holder
     * class.
     */
    override fun createCardViewHolder(
        parent: ViewGroup
    ): BaseViewHolder<RewardCardInfo> =

        BindingInflater.inflate<RewardCardBinding4>(parent,
            R.layout.layout_reward_item_list
        ).apply {

            // Here the bare name on the left resolves to the binding's property, because the apply
            // receiver is closer than the adapter, while the right side names the adapter
            // explicitly.
            lifecycleOwner = this@BaseRewardProjectAdapter.lifecycleOwner

            cardState = baseProjectInterface
        }.run {

            RewardItemListCardViewHolder(
                this,
                analyticsActionString,
                analyticsTag,
                liveEventInterface
            )
        }

    /**
     * Read each time a holder is created, so a subclass's value must be ready before the
     * RecyclerView asks for its first view holder.
     */
    abstract val analyticsTag: GaTagInterface?

    inner class RewardItemListCardViewHolder(
        private val binding: RewardCardBinding4,

        private val analyticsActionString: String?,

        private val gaTag: GaTagInterface?,

        private val liveEventInterface: UiEvents?
    ) : BaseViewHolder<RewardCardInfo>(
        binding
    ), TraceProvider {

        // Holds the coroutine from the latest bind, so a rebind can cancel the loop still running
        // for the previous item.
        var attachJob: Job? = null

        init {

            // Cancel the personal item job once the card leaves the window
            binding.root.apply {

                // The attach state is read only once, at construction, and the detach listener is
                // registered only if the root is already attached at that moment.
                if (isAttachedToWindow.not()) {

                    attachJob?.cancel()
                } else {

                    addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(view: View) {
                            }

                            override fun onViewDetachedFromWindow(view: View) {
                                // Removing the listener makes it fire once per registration.
                                removeOnAttachStateChangeListener(
                                    this
                                )

                                attachJob?.cancel()
                            }
                        }
                    )
                }
            }

            // getItem is read at click time, using bindingAdapterPosition, so the click acts on
            // the item currently shown in this row.
            binding.ivWish.setDebounceClick { showImage ->
                getItem(
                    bindingAdapterPosition
                )?.run {

                    // Sends the clicked item with event code 13 to the UiEvents handler, if one
                    // was given.
                    liveEventInterface?.trackCode(
                        13,
                        this
                    )

                    // The flag is read on each click, so changes to it take effect without
                    // rebinding.
                    if (
                        viewModel.wishAnimationEnabled().get()
                    ) {

                        showImage.animateWithResource(
                            R.anim.click_animation_center
                        )
                    }
                }
            }
        }

        // Builds impression traces from the item last bound into the binding; it yields an empty
        // list when the adapter has no impression tag.
        override fun getTraces(): List<TraceModel> =
            gaImpressionTag?.let {

                binding.rewardCardInfo.toImpressionTraceModel(
                    it
                )
            } ?: emptyList()

        override fun bind(
            item: RewardCardInfo?,
            position: Int
        ) {

            binding.apply {

                rewardCardInfo = item

                this.eventHandler = liveEventInterface

                this.trace = buildTraceModel(
                    item,
                    gaTag
                )

                // The label is set only for a non-empty action string, and the suffix is position
                // minus one: "banner" at position 3 gives "banner_2". A string of spaces passes
                // this check but not the card holder's isNotBlank.
                analyticsActionString?.takeIf {

                    it.isNotEmpty()
                }?.let {

                    "${analyticsActionString}_${position - 1}"
                }?.run {

                    binding.analytics = ContentsAnalytics(
                        "contents_reward_click",
                        this
                    )
                }

                ivWish.run {

                    // The lifecycle owner is found by walking the view's parents, which may not
                    // reach an owner until the view is in the window, so a detached icon waits for
                    // attach.
                    if (
                        isAttachedToWindow
                    ) {

                        // Cancelling first keeps a single handleItem loop per holder when a
                        // recycled row is rebound.
                        attachJob?.run {

                            if (isActive) {

                                cancel()
                            }
                        }

                        // If no owner is found, the safe calls leave attachJob null and nothing is
                        // launched.
                        attachJob = this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {

                            // repeatOnLifecycle cancels the block when the lifecycle drops below
                            // STARTED and reruns it on each return, so handleItem can run many
                            // times for one bind.
                            this@run.findViewTreeLifecycleOwner()?.lifecycle?.repeatOnLifecycle(
                                Lifecycle.State.STARTED
                            ) {

                                // A null item launches the loop but never calls handleItem.
                                item?.run {

                                    getPersonalItemUseCase.handleItem(
                                        this
                                    )
                                }
                            }
                        }
                    } else {

                        // Each bind made while detached adds its own listener, which captures that
                        // bind's item.
                        this.addOnAttachStateChangeListener(
                            object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(view: View) {
                                    // Self-removal stops a later reattach, after recycling, from
                                    // relaunching with the item captured here.
                                    view.removeOnAttachStateChangeListener(
                                        this
                                    )

                                    // This cancels whatever job the holder holds when the attach
                                    // happens, which may come from a bind after this listener was
                                    // added.
                                    attachJob?.run {

                                        if (isActive) {

                                            cancel()
                                        }
                                    }

                                    attachJob =
                                        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {

                                            view.findViewTreeLifecycleOwner()?.lifecycle?.repeatOnLifecycle(
                                                Lifecycle.State.STARTED
                                            ) {

                                                item?.run {

                                                    getPersonalItemUseCase.handleItem(
                                                        this
                                                    )
                                                }
                                            }
                                        }
                                }

                                override fun onViewDetachedFromWindow(view: View) {
                                }
                            }
                        )
                    }
                }

            }.run {

                // Applies the binding changes now rather than on the next frame, so the row is
                // laid out with the new item's content.
                executePendingBindings()
            }
        }
    }

    /**
     * Mirrors the list holder's job handling and wish click for the card layout, but provides no
     * impression traces.
     */
    inner class RewardItemCardViewHolder(
        private val binding: RewardCardBinding3,
        private val analyticsActionString: String?,
        private val gaTag: GaTagInterface?,
        private val liveEventInterface: UiEvents?
    ) : BaseViewHolder<RewardCardInfo>(
        binding
    ) {

        private var attachJob: Job? = null

        init {

            // Cancel the personal item job once the card leaves the window
            binding.root.apply {

                if (isAttachedToWindow.not()) {

                    attachJob?.cancel()
                } else {

                    addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(view: View) {
                            }

                            override fun onViewDetachedFromWindow(view: View) {
                                // The qualified receiver makes it explicit that the listener is
                                // removed from the root it was added to.
                                this@apply.removeOnAttachStateChangeListener(
                                    this
                                )

                                attachJob?.cancel()
                            }
                        }
                    )
                }
            }

            binding.ivWish.setDebounceClick { ivWish ->
                getItem(
                    bindingAdapterPosition
                )?.run {

                    liveEventInterface?.trackCode(
                        13,
                        this
                    )

                    if (viewModel.wishAnimationEnabled().get()) ivWish.animateWithResource(
                        R.anim.click_animation_center
                    )
                }
            }
        }

        override fun bind(
            item: RewardCardInfo?,
            position: Int
        ) {

            binding.apply {

                rewardCard = item

                // Inside apply this is the binding's viewModel variable, which receives the
                // UiEvents, not the adapter's RewardViewModel.
                this.viewModel = liveEventInterface

                this.trace = buildTraceModel(
                    item,
                    gaTag
                )

                // isNotBlank rejects whitespace-only strings as well as empty ones.
                analyticsActionString?.takeIf {

                    it.isNotBlank()
                }?.let {

                    "${analyticsActionString}_${
                        position - 1
                    }"
                }?.run {

                    analytics = ContentsAnalytics(
                        "contents_reward_click",
                        this
                    )
                }

                ivWish.run {

                    if (
                        isAttachedToWindow
                    ) {

                        attachJob?.run {

                            if (isActive) {

                                cancel()
                            }
                        }

                        attachJob = this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {

                            this@run.findViewTreeLifecycleOwner()?.lifecycle?.repeatOnLifecycle(
                                Lifecycle.State.STARTED
                            ) {

                                // Unlike the list holder, the item is passed even when null.
                                getPersonalItemUseCase.handleItem(
                                    item
                                )
                            }
                        }
                    } else {

                        this.addOnAttachStateChangeListener(
                            object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(view: View) {

                                    view.removeOnAttachStateChangeListener(
                                        this
                                    )

                                    attachJob?.run {

                                        if (isActive) {

                                            cancel()
                                        }
                                    }

                                    attachJob =
                                        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {

                                            view.findViewTreeLifecycleOwner()?.lifecycle?.repeatOnLifecycle(
                                                Lifecycle.State.STARTED
                                            ) {

                                                getPersonalItemUseCase.handleItem(
                                                    item
                                                )
                                            }
                                        }
                                }

                                override fun onViewDetachedFromWindow(view: View) {
                                }
                            }
                        )
                    }
                }

            }.run {

                // Same immediate flush as the list holder, after all variables are set.
                this.executePendingBindings()
            }
        }
    }
}
