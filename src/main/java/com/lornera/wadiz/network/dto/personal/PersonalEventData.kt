/*
 * Serializable page URL and titles, where only projectTitle may be null.
 */
package com.lornera.wadiz.network.dto.personal

import java.io.Serializable

data class PersonalEventData(
    val pageUrl: String,
    val pageTitle: String,
    val projectTitle: String?,
) : Serializable
