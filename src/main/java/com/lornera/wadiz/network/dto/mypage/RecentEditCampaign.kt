/*
 * Describes a project with optional title and photo; implements Serializable for Java
 * serialization.
 */
package com.lornera.wadiz.network.dto.mypage

import java.io.Serializable

data class RecentEditCampaign(val title :String?, val projectId:Long, val photoUrl:String?, val studioUrl:String, val projectType:String
                              ): Serializable
