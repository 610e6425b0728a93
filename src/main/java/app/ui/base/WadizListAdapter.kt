/*
 * Adapts a paged list of diffable items to RecyclerView rows of two kinds. View types found in
 * ViewType.viewTypeMap get a ComposeView holder; all others get a data-binding holder inflated
 * from the layout that residMap gives for the view type. Each holder receives the lifecycle owner,
 * the per-item handler factory and an impression lookup that calls back into resolveImpressions,
 * so traces are read from the adapter's current list only when asked for. Binding, end-of-binding
 * and recycle callbacks let the adapter's owner hook into each stage of a data-binding row.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.BindingInflater
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TraceModelInterface
import timber.log.Timber

/**
 * [PagedListAdapter] 구현체
 */
open class WadizListAdapter<T : DiffableItem<*>>(
    open val residMap: Map<Int, Int?>,
    open var viewModel: ViewModel? = null,
    var impressionListCallback: ((/* position: */ Int, /* binding: */ ViewDataBinding?) -> List<TraceModel?>?)? = null,
    var impressionItemCallback: ((
        /* position: */ Int, /* item: */ T?, /* binding: */ ViewDataBinding?
    ) -> List<TraceModel?>?)? = null,
    var viewDataBindingCallback: ((/* binding: */ ViewDataBinding, /* position: */ Int) -> Unit)? = null,
    var composeViewBindingCallback: (@Composable (/* viewType: */ Int) -> Unit)? = null,
    var lifecycleOwner: LifecycleOwner? = null,
    var viewDataBindingEndedCallback: ((/* binding: */ ViewDataBinding, /* position: */ Int) -> Unit)? = null,
    var useCaseListCallback: ((T) -> SuspendItemHandler)? = null,
    var viewRecycledCallback: ((/* binding: */ ViewDataBinding) -> Unit)? = null,
    var baseComposable: BaseComposable? = null
) : PagedListAdapter<T, ViewHolder>(DiffCallback()) {
    /**
     * When non-null, this replaces lifecycleOwner as the owner of each binding inflated
     * afterwards.
     */
    private var composeLifecycleOwner: LifecycleOwner? = null

    /**
     * Ids equal positions, so an id names a slot rather than an item, and an item moved by an
     * insert gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Uses the item's own viewType; a null list or a null placeholder item falls back to
     * RecyclerView's default type 0, which residMap must then resolve or the row gets the empty
     * layout.
     */
    override fun getItemViewType(position: Int): Int = currentList?.get(position)?.viewType ?: super.getItemViewType(position)

    /**
     * Subclasses may override this to remap positions; both bind paths read items only through it.
     */
    protected open fun getItemAt(position: Int): T? {
        return super.getItem(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ComposeViewHolder<*> -> {
                // Compose rows whose item is still a null placeholder are left unbound.
                getItemAt(position)?.let {
                    (holder as ComposeViewHolder<T>).bind(it, viewModel, position)
                }
            }
            is WadizViewHolder<*> -> {
                // The start callback runs before the item is set on the binding and the end
                // callback runs after it, both even for a null placeholder item.
                viewDataBindingCallback?.invoke(holder.binding, position)
                getItemAt(position)?.let {
                    (holder as WadizViewHolder<T>).bind(it, viewModel, position)
                }
                viewDataBindingEndedCallback?.invoke(holder.binding, position)
            }
        }
    }

    companion object {
        /**
         * Picks impressions in this order: the item's own impressionTraceModel when it implements
         * TraceModelInterface and has one, otherwise impressionItemCallback, otherwise
         * impressionListCallback. For example, an item whose impressionTraceModel is null, in an
         * adapter with only impressionListCallback set, yields that callback's result. getOrNull
         * turns an out-of-range position into a null item instead of throwing.
         */
        private fun <T : DiffableItem<*>> resolveImpressions(
            adapter: WadizListAdapter<T>,
            binding: ViewDataBinding?,
            position: Int
        ): List<TraceModel?>? {
            adapter.run {
                val item = currentList?.getOrNull(position)
                return when (item) {
                    is TraceModelInterface -> {
                        if (item.impressionTraceModel != null) {
                            item.impressionTraceModel
                        } else {
                            impressionItemCallback?.invoke(position, item, binding)
                                ?: impressionListCallback?.invoke(position, binding)
                        }
                    }
                    else -> impressionItemCallback?.invoke(position, item, binding)
                        ?: impressionListCallback?.invoke(position, binding)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A view type with no entry, or one mapped to null, yields no binding.
        val resid: Int? = residMap.get(viewType)
        val binding = resid?.let {
            val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, it, parent, false)
            viewDataBinding.lifecycleOwner = lifecycleOwner
            composeLifecycleOwner?.let {
                viewDataBinding.lifecycleOwner = it
            }
            viewDataBinding
        }
        // Logs only when a type has neither a layout nor a Compose entry, since Compose types need
        // no layout.
        if (binding == null && !ViewType.viewTypeMap.containsKey(viewType)) {
            Timber.e("resid == null (viewType = $viewType)")
        }
        return if (viewType in ViewType.viewTypeMap) {
            ComposeViewHolder(
                composeView = ComposeView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                },
                impressionListCallback = { resolveImpressions<T>(this, binding, it)?.filterNotNull() },
                lifecycleOwner = lifecycleOwner,
                useCaseListCallback = useCaseListCallback,
                composeViewBindingCallback = composeViewBindingCallback,
                baseComposable = baseComposable
            )
        } else {
            WadizViewHolder(
                binding = binding ?: BindingInflater.inflate(parent, R.layout.item_empty),
                impressionListCallback = {
                    resolveImpressions<T>(this, binding, it)
                },
                lifecycleOwner = lifecycleOwner,
                useCaseListCallback = useCaseListCallback
            )
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Only data-binding holders reach the recycle callback; Compose holders get no hook here.
        super.onViewRecycled(holder)
        when (holder) {
            is WadizViewHolder<*> -> {
                viewRecycledCallback?.invoke(holder.binding)
            }
        }
    }
}
