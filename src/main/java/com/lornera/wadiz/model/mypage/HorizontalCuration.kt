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
