/*
 * Holds one cast article card for a list, deriving a detail path from its sequence and an image
 * URL that falls back to a fixed default thumbnail.
 */
package com.lornera.wadiz.network.dto.vo

import app.ui.base.DiffableItem

data class CastCardInfo (
    val articleSeq : Long ,
    val title : String,
    val regDate : String,
    val nickName : String,
    val interestedCount : Int,
    val headWord_HeadWord : String,
    val photoUrl : String?
) : DiffableItem<Long>{
    val detailUrl : String
        get() = "/web/wcast/detail/$articleSeq"
    
    val imageUrl : String
        get() {
            // Both null and empty photoUrl pick the default.
            return  if(photoUrl.isNullOrEmpty()){
                "https://static.wadiz.kr/search/media/thumbnail_default.a561a83b.png"
            }else{
                photoUrl
            }
        }
    
    override var viewType: Int = 0
    
    /**
     * The articleSeq is the diff key, so cards sharing it count as the same item.
     */
    override fun diff(): Long {
        return articleSeq
    }
    
}
