/*
 * Describes one row of a share list with a view type, a string-resource title, an icon string and
 * a share type. shareType is a free String, and the companion holds the four constants it can be
 * compared with.
 */
package com.lornera.wadiz.model.dialog

import app.ui.base.DiffableItem
import androidx.annotation.StringRes

data class CommonShareListModel(
    var id: Int,
    override val viewType: Int,
    @StringRes val titleResId : Int,
    val iconResId : String,
    val shareType : String
): DiffableItem<Int> {
    /**
     * The id is the diff key, and since it is a var, changing it makes the item count as a
     * different one.
     */
    override fun diff(): Int = id

    companion object {
        const val SHARE_TYPE_FACEBOOK = "SHARE_TYPE_FACEBOOK"
        const val SHARE_TYPE_KAKAO = "SHARE_TYPE_KAKAO"
        const val SHARE_TYPE_LINK = "SHARE_TYPE_LINK"
        const val SHARE_TYPE_MORE = "SHARE_TYPE_MORE"
    }
}
