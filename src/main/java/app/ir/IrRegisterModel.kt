/*
 * Bundles a corpNo with its IR attach file id and preview entries.
 */
package app.ir

data class IrRegisterModel(
    val corpNo: Long,
    val irAttachFileId: Long,
    val irPreviewList: List<IrPreviewRegisterModel>
)
