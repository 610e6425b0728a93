package viewholder

import androidx.databinding.ViewDataBinding
import app.ui.holder.BaseViewHolder

/**
 * A row that shows its layout as inflated (such as the "no result" row) and binds nothing from
 * the item.
 */
class PlainViewHolder<T>(binding: ViewDataBinding) : BaseViewHolder<T>(binding)
