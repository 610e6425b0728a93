/*
 * Wraps a single title string so each trend section carries its own label.
 */
package com.lornera.wadiz.network.remoteconfig

data class TrendTitle(val title: String)
