/*
 * Reply for the IR request reqNo: its new status, the reason and a setDefault flag.
 */
package com.lornera.wadiz.model.startup

class IrManageReplyModel(
    val reqNo: Long,
    val status: String,
    val updateReason: String,
    val setDefault: Boolean,
)
