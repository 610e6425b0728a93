package com.lornera.wadiz.view.main

/**
 * The top-level part of the main screen whose floating-button feature MainViewModel follows.
 * For Fixed the tab itself is the feature; the others pick the latest [SubFabFeature] of their part.
 */
sealed class MainTab : MainViewItem {
    object Category : MainTab()
    object SubMenu : MainTab()
    object Feature : MainTab()
    object Help : MainTab()
    object Fixed : MainTab()
}

/** A floating-button feature chosen inside one part of the main screen. */
interface SubFabFeature : MainViewItem

sealed class CategoryFab : SubFabFeature {
    object Default : CategoryFab()
}

sealed class SubMenuFab : SubFabFeature {
    object Default : SubMenuFab()
}

sealed class FeatureFab : SubFabFeature {
    object Default : FeatureFab()
}

sealed class HelpFab : SubFabFeature {
    object Default : HelpFab()
}
