/*
 * A RecyclerView ListAdapter that renders DiffableItem lists in one of two ways: through
 * data-binding layouts picked from residMap by view type, or through Compose when the type is in
 * ViewType.viewTypeMap. getItemViewType chooses the type, and onCreateViewHolder builds the
 * matching holder along with an impression-lookup closure. onBindViewHolder binds the item and
 * runs the optional binding callbacks around it. Impression trace models come from the item itself
 * when it carries them, otherwise from the item callback and then the list callback.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModelInterface
import timber.log.Timber

/**
 * residMap maps a view type to a layout resource. Every callback is nullable, and a null callback
 * just skips its step, so the adapter works with none of them set.
 */
open class BindingListAdapter<T : DiffableItem<*>>(
    @LayoutRes open val residMap: Map<Int, Int>,
    open var viewModel: ViewModel? = null,
    var impressionListCallback: ((position: Int) -> List<TraceModel>?)? = null,
    var impressionItemCallback:
    ((position: Int, item: T, binding: ViewDataBinding?) -> List<TraceModel>?)? = null,
    var lifecycleOwner: LifecycleOwner? = null,
    var useCaseListCallback:
    ((item: T) -> SuspendItemHandler?)? = null,
    var baseComposable: BaseComposable? = null,
    var viewTypeCallback:
    ((item: T) -> Int?)? = null,
    var viewDataBindingItemCallback:
    ((binding: ViewDataBinding?, position: Int, item: T) -> Unit)? = null,
    var viewDataBindingEndedCallback:
    ((binding: ViewDataBinding?, position: Int, item: T) -> Unit)? = null,
    var viewDataBindingCallback:
    ((binding: ViewDataBinding?, position: Int) -> Unit)? = null,
) : ListAdapter<T, RecyclerView.ViewHolder>(DiffCallback<T>()) {
    /**
     * When set, this replaces lifecycleOwner only on bindings inflated from residMap; holders
     * still receive the constructor lifecycleOwner, and holders created before it was set keep
     * their owner.
     */
    var viewLifecycleOwner: LifecycleOwner? = null // custom lifecycle owner

    /**
     * Single-layout form stores the layout under view type 0, which is the framework default type
     * used when neither the callback nor the item supplies one.
     */
    constructor(
        @LayoutRes resid: Int,
        viewModel: ViewModel? = null,
        lifecycleOwner: LifecycleOwner? = null,
        baseComposable: BaseComposable? = null,
        viewTypeCallback: ((item: T) -> Int?)? = null,
        impressionListCallback: ((position: Int) -> List<TraceModel>?)? = null,
        viewDataBindingCallback: ((binding: ViewDataBinding?, position: Int) -> Unit)? = null,
    ) : this(
        residMap = mapOf(0 to resid),
        viewModel = viewModel,
        impressionListCallback = impressionListCallback,
        lifecycleOwner = lifecycleOwner,
        baseComposable = baseComposable,
        viewTypeCallback = viewTypeCallback,
        viewDataBindingCallback = viewDataBindingCallback,
    )

    /**
     * Precedence is viewTypeCallback's non-null answer, then the item's viewType, then the default
     * of 0; getOrNull makes an out-of-range position fall through to the default instead of
     * throwing.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList.getOrNull(position)

        if (item != null) {
            val provided = viewTypeCallback?.invoke(item)
            if (provided != null) return provided
        }

        return item?.viewType ?: super.getItemViewType(position)
    }

    private fun resolveImpressionList(
        binding: ViewDataBinding?,
        position: Int,
    ): List<TraceModel>? {
        // This runs whenever a holder's impression closure is invoked, so position must be a valid
        // index into the list current at that moment or the lookup throws.
        val item = currentList[position]

        // An item implementing TraceModelInterface with non-null impression data wins; otherwise a
        // null from impressionItemCallback, or no such callback, falls back to
        // impressionListCallback. Example: an item without trace data and an item callback
        // returning null give the list callback's result.
        return when {
            (item as? TraceModelInterface)?.impressionTraceModel != null ->
                (item as TraceModelInterface).impressionTraceModel
            else -> impressionItemCallback?.invoke(position, item, binding)
                ?: impressionListCallback?.invoke(position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Holders of any other type are left unbound.
        when (holder) {
            is ComposeViewHolder<*> -> {
                (holder as ComposeViewHolder<T>).let {
                    getItem(position)?.run {
                        it.bind(this, viewModel, position)
                    }
                }
            }
            is WadizViewHolder<*> -> {
                (holder as WadizViewHolder<T>).let {
                    // The position-only callback fires first, then the item callback, bind and the
                    // ended callback in that order, so the ended callback sees the binding after
                    // the holder has filled it.
                    viewDataBindingCallback?.invoke(it.binding, position)

                    getItem(position)?.let { item ->
                        viewDataBindingItemCallback?.invoke(it.binding, position, item)
                        it.bind(item, viewModel, position)
                        viewDataBindingEndedCallback?.invoke(it.binding, position, item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A type with no residMap entry gets a null resid and therefore no data binding here.
        val resid = residMap[viewType]

        val binding =
            resid?.let {
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    resid,
                    parent,
                    false,
                ).apply {
                    // The adapter's owner is applied first and overridden by viewLifecycleOwner
                    // when present, so LiveData in the layout follows the view owner if one is
                    // given.
                    lifecycleOwner = this@BindingListAdapter.lifecycleOwner

                    if (viewLifecycleOwner != null) {
                        this.lifecycleOwner = this@BindingListAdapter.viewLifecycleOwner
                    }
                }
            }

        // Only logged, not thrown: a type with neither a layout nor a Compose mapping still gets a
        // holder through the placeholder layout below.
        if ((binding == null) && !ViewType.viewTypeMap.containsKey(viewType)) Timber.e("resid == null (viewType = $viewType)")

        // The closure captures this holder's binding, so every later impression lookup, for
        // whatever position, passes this same binding to impressionItemCallback.
        return {
                position: Int ->
            resolveImpressionList(
                binding,
                position,
            )
        }.let {
            // View types in ViewType.viewTypeMap always get a ComposeView, even when residMap also has a
            // layout for them.
            if (ViewType.viewTypeMap.containsKey(viewType)) {
                // Compose holders receive no binding; a binding inflated above for the same type
                // is reachable only through the impression closure.
                ComposeViewHolder(
                    ComposeView(parent.context).apply {
                        layoutParams =
                            RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                    },
                    impressionListCallback = it,
                    lifecycleOwner = lifecycleOwner,
                    useCaseListCallback = useCaseListCallback,
                    composeViewBindingCallback = null,
                    baseComposable = baseComposable,
                )
            } else {
                // Fallback for types without a layout: a placeholder layout lets the
                // WadizViewHolder still be created with a binding.
                val holderBinding = binding ?: inflater
                    .let { inf ->
                        BindingInflater.inflate(
                            parent,
                            R.layout.layout_dummy_impression,
                        )
                    }

                WadizViewHolder(
                    holderBinding,
                    impressionListCallback = it,
                    lifecycleOwner = lifecycleOwner,
                    useCaseListCallback = useCaseListCallback,
                )
            }
        }
    }
}
