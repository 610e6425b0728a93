/*
 * Carries one news item's title, publisher, timestamp, body and link.
 */
package com.lornera.wadiz.model.startup

data class DetailNewsModel (

        val title: String,
        val publisher: String,
        val createDate: Long,
        val content: String,
        val contentUrl: String)
