package com.lornera.wadiz.server_driven_ui.component

import com.google.android.material.button.MaterialButton

/**
 * Lets a server-drawn MaterialButton take exactly the size the server gave: the button style's
 * vertical insets and minimum height are dropped.
 */
object ButtonStyler {
    fun style(button: MaterialButton) {
        button.insetTop = 0
        button.insetBottom = 0
        button.minHeight = 0
        button.minimumHeight = 0
    }
}
