/*
 * IR file details for one corpNo; every file field and irPreviewList is nullable.
 */
package com.lornera.wadiz.model.startup

data class IrInfoModel(
    val corpNo: Long,
    val irAttachFileId: Long?,
    val encryptIrAttachFileId: String?,
    val fileName: String?,
    val convertedFileSize: String?,
    val irPreviewList: List<IrPreviewModel>? = null
)
