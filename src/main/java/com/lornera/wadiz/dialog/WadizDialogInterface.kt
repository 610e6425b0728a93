/*
 * Declares integer codes for the dialog types, and a single show entry point that takes a
 * DialogModel.
 */
package com.lornera.wadiz.dialog

interface WadizDialogInterface {

    // 对话框类型
    companion object{
        const val COMMON = 0

        const val NEW_COMMON = 1

        const val WADIZ_COMMON_ALERT = 2

        const val LIST = 3

        const val SINGLE_CHOICE = 4

        const val BIG_DIALOG = 5

        const val DESIGN_TYPE_1 = 10
    }

    fun show(model: DialogModel)
}
