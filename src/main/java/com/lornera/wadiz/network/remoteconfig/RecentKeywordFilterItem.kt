/*
 * Data class that passes its overridden type string straight to the FilterItem constructor.
 */
package com.lornera.wadiz.network.remoteconfig

data class RecentKeywordFilterItem(override val type: String): FilterItem(type)
