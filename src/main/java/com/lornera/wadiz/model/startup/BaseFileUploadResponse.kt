/*
 * Result of a file or photo upload, holding ids, a URL, size text and a name. Only fileType is
 * non-null.
 */
package com.lornera.wadiz.model.startup

data class BaseFileUploadResponse(
    val attachFileId: Long? = null,
    val photoId: Long? = null,
    val photoUrl: String? = null,
    val convertedFileSize: String? = null,
    val originalName: String? = null,
    val fileType: String = "",
)
