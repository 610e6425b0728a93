/*
 * Holds one user entry whose fields are all nullable, so each may be missing.
 */
package com.lornera.wadiz.network.dto.contacts

data class SocialRecommendationUser(
	val cursorId: String?,
	val userId: Long?,
	val contactName: String?,
	val nickName: String?,
	val profileImageUrl: String?,
)
