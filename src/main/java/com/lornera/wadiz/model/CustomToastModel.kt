/*
 * Holds the text and display options for a single toast; only message has no default.
 */
package com.lornera.wadiz.model

import android.widget.Toast

data class CustomToastModel(
    val message: String,
    val duration: Int = Toast.LENGTH_SHORT,
    val customUi: Boolean = false,
    val gravityTop: Boolean = false,
    val buttonName: String? = null,
    val buttonCallback: (() -> Unit)? = null
)
