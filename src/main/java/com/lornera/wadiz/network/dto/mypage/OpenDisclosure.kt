/*
 * Describes a project; only its photo URL may be null.
 */
package com.lornera.wadiz.network.dto.mypage

data class OpenDisclosure(val title:String,val projectId: Long,val photoUrl:String?,val studioUrl:String, val projectType: String)
