/*
 * Holds one data-binding row: bind pushes the item, an optional converted model, the view model
 * and the position into the binding's variables and flushes them at once. Alongside this, the
 * holder keeps one coroutine that runs the handler built by useCaseListCallback for the bound item
 * while the lifecycle owner is at least STARTED. The job is cancelled on detach and on every
 * rebind. It is relaunched by bind when the view is attached, or otherwise by the attach listener.
 * Impression traces are fetched through the adapter-supplied callback only when asked for.
 */
package app.ui.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.cardconverter.BaseModel
import com.lornera.wadiz.model.cardconverter.ConverterFactory
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import share.widget.CardContract
import share.widget.TraceHistory

class WadizViewHolder<T : Any>(
    val binding: ViewDataBinding,
    private val impressionListCallback: ((position: Int) -> List<TraceModel?>?)?,
    val lifecycleOwner: LifecycleOwner? = null,
    private val useCaseListCallback: ((T) -> SuspendItemHandler?)? = null,
) : ViewHolder(binding.root), TraceHistory {
    /**
     * item 이 [CardContract] 일 때 false.
     * 실제 뷰는 따라가지만 history 에서 컨트롤 필요.
     */
    var hasTraces: Boolean = true

    override fun hasTraces(): Boolean = hasTraces
    /**
     * Job of the handler coroutine this holder currently owns; it stays null when no lifecycle
     * owner can be found.
     */
    var bindingJob: Job? = null

    /**
     * Last item passed to bind, which the attach listener uses to restart the handler after a
     * detach.
     */
    private var boundItem: T? = null

    init {
        // Each detach cancels the running job; each attach starts it for the last bound item (a
        // bind while detached launches nothing itself).
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val item = boundItem ?: return
                // Skips the launch when bind already started an active job while attached, so one
                // item never gets two handlers.
                if (bindingJob?.isActive != true) {
                    val owner = lifecycleOwner ?: v.findViewTreeLifecycleOwner()
                    bindingJob = owner
                        ?.lifecycleScope
                        ?.launch {
                            // The block restarts each time the owner re-enters STARTED and is
                            // cancelled whenever the owner drops below it.
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                useCaseListCallback?.invoke(item)?.handleItem(item)
                            }
                        }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                bindingJob?.cancel()
            }
        })
    }

    override fun getTracesForPosition(position: Int): List<TraceModel> {
        // A missing callback or a null result gives an empty list, and null entries are dropped.
        return impressionListCallback?.invoke(position).orEmpty().filterNotNull()
    }

    fun bind(item: T, viewModel: ViewModel?, position: Int) {
        if (item is ModelConvertible) {
            // The converted model is set even when conversion returns null, which clears a model
            // left from the previous item.
            val model: BaseModel? = ConverterFactory.convert(item)
            binding.setVariable(60, model)
        }
        // Reset on every bind because a holder is reused across items of different kinds.
        if (item is CardContract) {
            hasTraces = false
        } else {
            hasTraces = true
        }
        boundItem = item
        binding.setVariable(43, item)
        viewModel?.let {
            binding.setVariable(106, it)
        }
        binding.setVariable(69, position)
        with(binding.root) {
            if (isAttachedToWindow) {
                // Cancelling the previous item's job first keeps only the newest item's handler
                // running.
                if (bindingJob?.isActive == true) bindingJob?.cancel()
                val owner = lifecycleOwner ?: findViewTreeLifecycleOwner()
                bindingJob = owner
                    ?.lifecycleScope
                    ?.launch {
                        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            useCaseListCallback
                                ?.invoke(item)
                                ?.handleItem(item)
                        }
                    }
            } else {
                // A detached view has no tree owner yet, so the launch waits for the next attach
                // (the listener set up in init), which starts it for this item only.
                bindingJob?.cancel()
            }
        }
        // Applies the variables now rather than on the next frame, so the row is measured with the
        // new item.
        binding.executePendingBindings()
    }
}
