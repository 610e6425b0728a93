/*
 * Text used by web screens for notice dialogs, their buttons, share outcomes and errors;
 * ResourceWebStrings implements it.
 */
package com.lornera.wadiz.view.main.web

interface WebStrings {
    val titleText: String
    val confirmText: String
    val cancelText: String
    val closeText: String
    val retryText: String
    fun shareSuccess(): String
    fun shareCanceled(): String
    fun shareFailed(): String
    fun shareButtonTitle(): String
    fun errorMessage(): String
}
