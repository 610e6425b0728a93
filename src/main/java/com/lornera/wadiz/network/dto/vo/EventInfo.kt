/*
 * Holds one banner entry and checks whether it can serve as an intro event.
 */
package com.lornera.wadiz.network.dto.vo

data class EventInfo(
    val bannerSeq : String,
    val bannerType : String,
    val orderNo : String,
    val linkType : String,
    val subject : String,
    val imageUrl : String? = null,
    val linkUrl : String? = null,
    val mainText : String? = null,
    val subText : String? = null,
){
    /**
     * True only for banner type "W" with non-empty image URL, link URL and main text.
     */
    fun isValidIntroEvent() :Boolean{
       return bannerType.equals("W") && !imageUrl.isNullOrEmpty() && !linkUrl.isNullOrEmpty() && !mainText.isNullOrEmpty()
    }
}
