/*
 * Card with an optional badge and an event category, which defaults to an empty string.
 */
package com.lornera.wadiz.network.dto

data class FundingMakerIngListCardModel(
	val icon: String,
	val title: String,
	val linkUrl: String,
	val badge: BadgeModel?,
	val eventCategory: String = "",
)
