/*
 * Describes one quick menu entry for a list. Diffing keys on its title, link and image, clicks map
 * to a lazily built trace, and a state flow exposes a current item that callers can replace.
 */
package com.lornera.wadiz.model.home.search

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TraceModelInterface
import com.lornera.wadiz.analytics.event.TraceModelClick
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.base.DiffableItem
import kotlin.jvm.Transient

data class QuickMenuItem(
    val title: String,
    val linkUrl: String,
    val imageUrl: String?,
    val external: Boolean? = false,
    val badgeUrl: String?,
    @Transient
    val lottieJsonUrl: String? = null
) : DiffableItem<String>, TraceModelInterface {

    /**
     * Joins the three values with no separator, so a null imageUrl adds the text "null": title
     * "A", link "b" and no image give "Abnull".
     */
    override fun diff(): String {
        return "$title$linkUrl$imageUrl"
    }

    override val viewType: Int
        get() = 0

    override var impressionTraceModel: List<TraceModel>? = null
        private set

    /**
     * Built from this instance on first read and reused after that.
     */
    override val clickTraceModel: List<TraceModel> by lazy {
        listOf(TraceModelClick.clickQuickMenuItem(this))
    }

    // Current quick menu state, starting with this item and replaced through changeQuickMenu.
    private val _cloneFlow = MutableStateFlow(this)
    /**
     * Only constructor fields take part in equals and copy, so a copy gets its own flow that
     * starts at the copy, not at any replaced item.
     */
    val cloneFlow = _cloneFlow.asStateFlow()
    fun changeQuickMenu(quickMenu: QuickMenuItem) {
        _cloneFlow.value = quickMenu
    }

}
