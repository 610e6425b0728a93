/*
 * Parcelable two-column grid menu entry diffed by its id, carrying an observable in-progress flag
 * that bound views can watch.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import kotlinx.parcelize.Parcelize
import app.ui.base.DiffableItem
import app.ext.parseColor

// -------------------------------------------------------------
// |  더보기 그리드 2열 메뉴
// -------------------------------------------------------------
@Parcelize
data class MoreGridMenuItem(
    val id: Int,
    val title: String,
    val link: String,
    val bgColor: String,
    @DrawableRes val iconResId: Int,
    val isInProgress: ObservableBoolean = ObservableBoolean(false),
    override val viewType: Int = 0
): DiffableItem<Int>, Parcelable {
    /**
     * Identity comes from id alone, so changes to title or link keep the same item.
     */
    override fun diff() = id
    fun bgColorId() = bgColor.parseColor()
}
