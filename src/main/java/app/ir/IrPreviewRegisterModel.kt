/*
 * Links a preview photo id to a corpNo, with a seq value.
 */
package app.ir

data class IrPreviewRegisterModel(
    val corpNo: Long,
    val previewPhotoId: Long,
    val seq: Int
)
