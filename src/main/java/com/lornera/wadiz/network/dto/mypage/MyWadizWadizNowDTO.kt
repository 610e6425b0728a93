/*
 * Describes one item by type, title and link, all non-null strings.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizWadizNowDTO(val type:String, val title:String, val link:String)
