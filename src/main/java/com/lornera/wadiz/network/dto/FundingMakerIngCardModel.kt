/*
 * Holds one card's icon, title and target link URL.
 */
package com.lornera.wadiz.network.dto

data class FundingMakerIngCardModel(
	val icon: String,
	val title: String,
	val linkUrl: String
)
