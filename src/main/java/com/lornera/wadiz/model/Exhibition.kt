/*
 * Holds an exhibition with its project summaries; defaults of -1, empty strings and an empty list
 * apply when fields are omitted.
 */
package com.lornera.wadiz.model

data class Exhibition(
    val isReward: Boolean = true,
    val id: Long = -1,
    val exhibitionId: Long = -1,
    val type: String = "",
    val image: String = "",
    val mainCopy: String = "",
    val subCopy: String? = null,
    val link: String? = null,

    val projects: List<ProjectSummary> = emptyList(),
    val isComingSoon: Boolean = false


)
