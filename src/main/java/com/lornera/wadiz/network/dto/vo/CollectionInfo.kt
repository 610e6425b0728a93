/*
 * Carries a collection's title, description and photo, plus optional extra photo ids and link.
 */
package com.lornera.wadiz.network.dto.vo

data class CollectionInfo(
    val title : String?,
    val description : String?,
    val photoUrl : String?,
    
    val photoId1 : String? = null,
    val photoId2 : String? = null,
    val linkUrl : String? = null
)
