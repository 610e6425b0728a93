/*
 * Text for one approve or reject reply dialog, together with the request number and the chosen
 * status.
 */
package app.ir.request

data class IrRequestContent(
    val reqNo: Long,
    val title: String,
    val requester: String,
    val shouldWriteReply: Boolean = false,
    val message: String,
    val replyMessage: String,
    val setDefaultMessage: String = "",
    val status: String,
)
