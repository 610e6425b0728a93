/*
 * Title, id and desc are required; loginTitle defaults to null, while subtitle is nullable but
 * must be passed.
 */
package com.lornera.wadiz.network.remoteconfig

data class RecommendTabTitle (
    val title: String,
    val id: String,
    val desc: String,
    val loginTitle: String? = null,
    val subtitle: String?
)
