/*
 * Carries a horizontal and a vertical scroll offset, both as doubles.
 */
package com.lornera.wadiz.network.dto.web

data class ScrollChanged(val scrollX: Double, val scrollY: Double)
