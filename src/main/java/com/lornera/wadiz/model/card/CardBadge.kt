/*
 * Pairs a badge's display text with the BadgeColor used to style it.
 */
package com.lornera.wadiz.model.card

import badge.BadgeColor

data class CardBadge(
    val text: String,
    val style: BadgeColor,
)
