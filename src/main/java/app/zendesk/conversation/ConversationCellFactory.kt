/*
 * Builds the views for a conversation list: cells whose state comes from a ConversationItem, and a
 * load-more view. createCell creates the view and fills it through createItemState, which can also
 * build state alone. Each item's avatar settings are derived from its avatarUrl.
 */
package app.zendesk.conversation

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lornera.wadiz.R
import app.zendesk.avatar.AvatarConfig
import app.zendesk.avatar.AvatarShape
import app.zendesk.cell.ConversationCellState
import app.zendesk.cell.ConversationCellView
import app.zendesk.model.ConversationModels.ConversationItem
import zendesk.ui.android.common.loadmore.LoadMoreView

internal object ConversationCellFactory {

    /**
     * item defaults to null, which yields a cell with empty content.
     */
    fun createCell(
        item: ConversationItem? = null,
        parentView: View,
        clickListener: (ConversationItem) -> Unit = {}
    ): ConversationCellView {
        return ConversationCellView(parentView.context).apply {
            state = createItemState(item, parentView, clickListener)
        }
    }

    fun createItemState(item: ConversationItem?, parentView: View, clickListener: (ConversationItem) -> Unit): ConversationCellState {
        return if (item != null) {
            // The click handler captures this item, so clickListener receives the item the cell
            // was built from.
            ConversationCellState.Builder()
                .setContent(
                    title = item.title,
                    timestamp = item.timestamp,
                    description = item.description,
                    unread = item.unread,
                    count = item.count,
                    avatar = buildAvatarImage(parentView, item),
                    onClick = { clickListener.invoke(item) }
                )
                .build()
        } else {
            ConversationCellState.Builder().setContent().build()
        }
    }

    /**
     * An empty avatarUrl gives a default AvatarConfig with none of the circle, color or size
     * settings below.
     */
    private fun buildAvatarImage(parentView: View, item: ConversationItem) = if (item.avatarUrl.isNotEmpty()) {
        AvatarConfig.AvatarConfigBuilder()
            .backgroundColor(ContextCompat.getColor(parentView.context, R.color.zma_color_background))
            .showBorder(false)
            .shape(AvatarShape.CIRCLE)
            .imageUrl(item.avatarUrl)
            .size(R.dimen.zuia_conversation_cell_avatar_image_size)
            .build()
    } else {
        AvatarConfig.AvatarConfigBuilder().build()
    }

    fun createLoadMoreView(parentView: View): LoadMoreView {
        return LoadMoreView(parentView.context).apply {
            // Matches the parent's width and wraps its content's height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

}
