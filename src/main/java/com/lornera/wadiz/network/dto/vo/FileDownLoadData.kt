/*
 * Names a file to download by URL and filename, with optional MIME type.
 */
package com.lornera.wadiz.network.dto.vo

data class FileDownLoadData(
     val url: String,
     val filename: String,
     val mimeType: String? = null
)
