/*
 * Holds a single boolean, isScrollable, in a data class with value equality.
 */
package com.lornera.wadiz.network.dto.web

data class Scrollable(val isScrollable: Boolean)
