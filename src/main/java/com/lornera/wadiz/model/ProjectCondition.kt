/*
 * Plain record of a project condition: id, title, description and condition text.
 */
package com.lornera.wadiz.model

data class ProjectCondition(
    val id: Long,
    val title: String,
    val desc: String,
    val condition: String
)
