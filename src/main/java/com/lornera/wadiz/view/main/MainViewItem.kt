/*
 * Serializable contract for main view items; bottom margin defaults to false.
 */
package com.lornera.wadiz.view.main

import java.io.Serializable

interface MainViewItem : Serializable {
    fun hasBottomMargin(): Boolean = false
}
