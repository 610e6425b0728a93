/*
 * Serializable base holding dialog text and button labels, which subclasses such as DialogModel
 * override.
 */
package com.lornera.wadiz.dialog

import java.io.Serializable

open class BaseDialogModel(
	open val message: String = "",
	open var title: String? = null,
	open val positiveButtonText: String? = null,
	open val negativeButtonText: String? = null,
	open val successMessage: String = "",
	open val eventLabel: String? = null,
) : Serializable
