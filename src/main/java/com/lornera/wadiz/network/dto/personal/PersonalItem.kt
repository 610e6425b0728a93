/*
 * Pairs an optional wish item and noti item, both defaulting to null.
 */
package com.lornera.wadiz.network.dto.personal

data class PersonalItem(
    val wishItem: WishItem? = null,
    val notiItem: NotiItem? = null
)
