/*
 * Groups the page URL, file URL, user agent, campaign and attachment type for a download.
 */
package com.lornera.wadiz.network.dto.vo

data class DirectFileDownLoadData(
    val originUrl : String,
    val url : String ,
    val userAgent : String,
    val campaignId : String,
    val attachmentType : String
)
