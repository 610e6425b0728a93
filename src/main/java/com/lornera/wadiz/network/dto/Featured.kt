/*
 * Holds one featured entry with its copy, link and campaigns. isReward is true only when type
 * equals "REWARD".
 */
package com.lornera.wadiz.network.dto

data class Featured(
	 val id : Long = -1L,
	 val copy : Copy,
	 val image : String = "",
	 val isComingSoon : Boolean = false,
	 val link : Link,
	 val campaigns : List<Campaign>,
	 val type : String,
) {
	val isReward: Boolean get() = type == "REWARD"
}
