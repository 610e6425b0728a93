/*
 * Pairs a display text with a BadgeColor to describe one badge.
 */
package com.lornera.wadiz.network.dto

import badge.BadgeColor

data class BadgeModel(
    val text: String,
    val color: BadgeColor
)
