/*
 * Maps each adapter position to one of four view types, then builds and binds the matching holder
 * for a paged list. getItemViewType picks the type from the position and two flags, which
 * setHasHeader and setListType change. onCreateViewHolder sends that type to the subclass factory
 * methods or, for the plain type, to a shared no-result holder labelled with the subclass's
 * analytics screen name. onBindViewHolder then binds the paged item and passes the position only
 * when the constructor flag asks for it.
 */
package adapter.reward

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.binding.BindingInflater
import app.binding.StringValueBinding
import com.lornera.wadiz.R
import app.ui.holder.BaseViewHolder
import viewholder.PlainViewHolder

/**
 * Abstract PagedListAdapter that handles the common patterns of the app's adapters:
 * - View type determination (header, plain, card, grid)
 * - Holder construction
 * - Position-aware binding
 *
 * Subclasses implement abstract methods to provide display-mode-specific ViewHolders.
 */
abstract class ViewTypeAdapter<T : Any>(
    itemCallback: DiffUtil.ItemCallback<T>,
    private val positionRequired: Boolean
) : PagedListAdapter<T, BaseViewHolder<T>>(itemCallback) {

    private var hasHeader = false
    private var isListType = true

    private fun isFirstPosition(position: Int): Boolean = position == 0

    /**
     * Position 0 is always the header, whatever hasHeader says; after that, hasHeader wins over
     * the list flag. For example, with hasHeader false and isListType true, position 3 gives
     * VIEW_TYPE_CARD.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isFirstPosition(position) -> VIEW_TYPE_HEADER
            hasHeader -> VIEW_TYPE_PLAIN
            isListType -> VIEW_TYPE_CARD
            else -> VIEW_TYPE_GRID
        }
    }

    fun setListType(isListType: Boolean) {
        this.isListType = isListType
    }

    /**
     * The inflated layout must produce a StringValueBinding, or the cast throws
     * ClassCastException; its text comes from the subclass's getAnalyticsScreenName.
     */
    protected fun createPlainViewHolder(parent: ViewGroup): BaseViewHolder<T> {
        val binding = BindingInflater.inflate(
            parent,
            R.layout.item_no_result
        ) as StringValueBinding
        val screenName = parent.context.let { getAnalyticsScreenName(it) }
        binding.setValue(screenName)
        return PlainViewHolder(binding)
    }

    abstract fun createHeaderViewHolder(parent: ViewGroup): BaseViewHolder<T>
    abstract fun createCardViewHolder(parent: ViewGroup): BaseViewHolder<T>
    abstract fun createGridViewHolder(parent: ViewGroup): BaseViewHolder<T>
    abstract fun getAnalyticsScreenName(context: Context): String

    /**
     * positionRequired, fixed at construction, chooses between the two bind overloads for every
     * item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        if (positionRequired) holder.bind(getItem(position), position) else holder.bind(getItem(position))
    }

    /**
     * Only the four constants below are accepted; they are exactly the values getItemViewType can
     * return, so the else branch throws only for a type produced elsewhere.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_HEADER -> createHeaderViewHolder(parent)
        VIEW_TYPE_PLAIN -> createPlainViewHolder(parent)
        VIEW_TYPE_CARD -> createCardViewHolder(parent)
        VIEW_TYPE_GRID -> createGridViewHolder(parent)
        else -> throw IllegalStateException("not supported viewType: $viewType")
    }

    fun setHasHeader(hasHeader: Boolean) {
        this.hasHeader = hasHeader
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_PLAIN = 1
        const val VIEW_TYPE_CARD = 2
        const val VIEW_TYPE_GRID = 3
    }
}
