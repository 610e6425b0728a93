/*
 * Describes one example answer; only exampleNo and answer are required, and every other field may
 * be null.
 */
package com.lornera.wadiz.network.dto.startup

data class QuestionExampleDTO(
    val exampleNo: Int,
    val questionNo: Int?,
    val answer: String,
    val answerCode: String?,
    val isAdditional: Boolean?,
    val additionalPlaceholder: String?
)
