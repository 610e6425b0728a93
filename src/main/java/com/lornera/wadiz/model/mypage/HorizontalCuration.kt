package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.model.card.CurationCommonCard

// 가로형 큐레이션, 여러개 있는~
data class HorizontalCuration(
    val title:String? = null,
    val list : List<CurationCommonCard> = listOf(),
    val curationTitle: String = "",
    val url: String ="",
    val dt: String = ""
)

/**
 * The form my page's supporter view model builds its curations with: items are the cards,
 * category the curation title, homeCuration the "more" link and recentGaCategoryTag the page
 * title its traces report.
 */
fun HorizontalCuration(
    items: List<CurationCommonCard>,
    title: String?,
    category: String,
    homeCuration: String,
    recentGaCategoryTag: String
) = HorizontalCuration(title = title, list = items, curationTitle = category, url = homeCuration, dt = recentGaCategoryTag)
