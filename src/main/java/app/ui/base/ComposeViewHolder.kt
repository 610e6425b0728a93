/*
 * A RecyclerView holder that renders one item into a ComposeView and runs a per-item suspend
 * handler while a lifecycle is at least STARTED. bind picks the content from one of two sources: a
 * ModelConvertible item converted by ConverterFactory, or composeViewBindingCallback. Either
 * source is optionally wrapped by baseComposable. bind then launches the handler job at once if
 * the view is attached, or else registers a one-shot AttachBindListener. DetachUnbindListener
 * cancels the job on detach and re-registers that attach listener through relaunchOnAttach, so the
 * handler restarts whenever the row scrolls back on screen. The holder also supplies impression
 * traces per position through TraceHistory.
 */
package app.ui.base

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.cardconverter.ConverterFactory
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import share.widget.TraceHistory
import timber.log.Timber

class ComposeViewHolder<T>(
    private val composeView: ComposeView,
    private val impressionListCallback: ((Int) -> List<TraceModel>?)?,
    val lifecycleOwner: LifecycleOwner?,
    private val useCaseListCallback: ((T) -> SuspendItemHandler?)?,
    private val composeViewBindingCallback: (@Composable (position: Int) -> Unit)?,
    private val baseComposable: BaseComposable?,
) : RecyclerView.ViewHolder(composeView), TraceHistory {
    /**
     * The running handler job. It is replaced on each launch and cancelled on every detach.
     */
    var job: Job? = null
    /**
     * The pending one-shot attach listener, kept so that a later defer can remove it before adding
     * another.
     */
    private var attachBindListener: AttachBindListener<T>? = null
    /**
     * Closure over the item from the last bind. DetachUnbindListener runs it to arm a fresh attach
     * launch.
     */
    private var relaunchOnAttach: (() -> Unit)? = null
    /**
     * Starts true and is never reassigned in this class, so hasTraces returns true.
     */
    private var bound: Boolean = true

    init {
        // The detach listener stays registered for the holder's lifetime and cancels the job on
        // every detach.
        itemView.addOnAttachStateChangeListener(
            DetachUnbindListener<T>(
                itemView,
                this
            )
        )
    }

    override fun getTracesForPosition(position: Int): List<TraceModel> {
        // Yields an empty list when no callback is set or when the callback returns null.
        return impressionListCallback?.invoke(position) ?: emptyList()
    }

    override fun hasTraces(): Boolean {
        return bound
    }

    fun bind(item: T, viewModel: ViewModel?, position: Int) {
        if (item is ModelConvertible) {
            val composableModel = ConverterFactory.convert(item)
            // If the converted model is not a ComposableModel, no new content is set, so the view
            // keeps its earlier content, but the handler below still launches.
            if (composableModel is ComposableModel) {
                val composable = ComposableRenderer.render(
                    composableModel,
                    item,
                    viewModel,
                    position
                )
                if (baseComposable != null) {
                    baseComposable.bindContent(composeView, content = {
                        composable()
                    })
                } else {
                    composeView.setContent {
                        composable()
                    }
                }
            }
        } else if (composeViewBindingCallback != null) {
            if (baseComposable != null) {
                baseComposable.bindContent(composeView, content = {
                    composeViewBindingCallback.invoke(position)
                })
            } else {
                composeView.setContent {
                    composeViewBindingCallback.invoke(position)
                }
            }
        } else {
            Timber.d("NOT INVALID ITEM")
        }
        // A detached view has no parents to walk, so findViewTreeLifecycleOwner may return null.
        // Launching is deferred until attach.
        relaunchOnAttach = { deferUntilAttach(item) }
        if (composeView.isAttachedToWindow) {
            if (job?.isActive == true) {
                job?.cancel()
            }
            // An explicit lifecycleOwner wins over the view tree owner. If both are null, job
            // becomes null and the handler does not run.
            val owner = lifecycleOwner ?: composeView.findViewTreeLifecycleOwner()
            job = owner?.lifecycleScope?.launch {
                // repeatOnLifecycle restarts the block each time the owner reaches STARTED and
                // cancels it below that state, so handleItem can run more than once per bind.
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    useCaseListCallback?.invoke(item)?.handleItem(item)
                }
            }
        } else {
            // A bind while detached replaces the one-shot listener still waiting for attach.
            deferUntilAttach(item)
        }
    }

    /**
     * Example: bind A while detached registers listener A. Rebinding B before attach removes A and
     * registers B, so only B launches on attach.
     */
    private fun deferUntilAttach(item: T) {
        attachBindListener?.let { composeView.removeOnAttachStateChangeListener(it) }
        val listener = AttachBindListener<T>(composeView, this, item)
        attachBindListener = listener
        composeView.addOnAttachStateChangeListener(listener)
    }

    class DetachUnbindListener<T>(
        private val detachView: View,
        private val holder: ComposeViewHolder<T>
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        /**
         * Cancels the job on every detach and queues the last item to relaunch on the next attach.
         */
        override fun onViewDetachedFromWindow(v: View) {
            // Runs before the relaunch closure, so the old job is stopped before a new attach
            // listener is queued for the same item.
            holder.job?.cancel()
            holder.relaunchOnAttach?.invoke()
        }
    }

    class AttachBindListener<T>(
        private val attachView: View,
        private val holder: ComposeViewHolder<T>,
        private val item: T
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // listener를 제거하기 위해 뷰를 사용합니다.
            attachView.removeOnAttachStateChangeListener(this)
            if (holder.job?.isActive == true) {
                holder.job?.cancel()
            }
            // Uses the same owner choice as bind, so an attach launch and a direct launch behave
            // alike.
            val owner = holder.lifecycleOwner ?: view.findViewTreeLifecycleOwner()
            holder.job = owner?.lifecycleScope?.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    holder.useCaseListCallback?.invoke(item)?.handleItem(item)
                }
            }
        }

        /**
         * Nothing happens here on detach; DetachUnbindListener cancels the job.
         */
        override fun onViewDetachedFromWindow(view: View) {

        }
    }

}
