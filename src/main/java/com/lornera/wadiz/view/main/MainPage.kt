/*
 * Main page tabs as BaseScreen objects with fixed indexes 0, 2 and 3 and paths under /web/main.
 */
package com.lornera.wadiz.view.main

sealed class MainPage(
    index: Int,
    isBottomMarginFABs: Boolean = false,
    screenUrl: String,
    label: String
) : BaseScreen(index, isBottomMarginFABs, screenUrl, label) {
    /**
     * Keeps its own copy of the label, because BaseScreen holds it privately.
     */
    private var tabLabel: String = label

    object RecommendTab : MainPage(0, false, "/web/main", "추천")
    object EarlyBirdTab : MainPage(2, false, "/web/main/earlybird", "얼리버드")
    object PlannedTab : MainPage(3, false, "/web/main/planned", "기획전")
    companion object {
    }
}
