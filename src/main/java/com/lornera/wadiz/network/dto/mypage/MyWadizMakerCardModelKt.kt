/*
 * Maps server icon names to drawable resource ids. JvmName fixes the name of the Java class that
 * holds this top-level value.
 */
@file:JvmName("MyWadizMakerCardModelKt")

package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.R

/**
 * Keys keep mixed case such as "Illust" while the resource names are lowercase, so lookups need
 * the exact key. Any other name returns null from get.
 */
val iconTypeMap = mapOf(
        "ic_artwork_Illust_coin" to R.drawable.ic_artwork_illust_coin,
        "ic_artwork_Illust_alarm_2" to R.drawable.ic_artwork_illust_alarm_2,
        "ic_forum_outline" to R.drawable.ic_forum_outline,
        "ic_chat_outline" to R.drawable.ic_chat_outline,
        "ic_artwork_Illust_funding" to R.drawable.ic_artwork_illust_funding,
        "ic_artwork_Illust_preorder" to R.drawable.ic_artwork_illust_preorder,
        "ic_artwork_Illust_store" to R.drawable.ic_artwork_illust_store,
        "ic_artwork_Illust_wadelivery" to R.drawable.ic_artwork_illust_wadelivery
)
