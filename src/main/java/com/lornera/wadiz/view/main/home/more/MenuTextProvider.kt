/*
 * Contract for supplying a menu's title and subtitle text.
 */
package com.lornera.wadiz.view.main.home.more

interface MenuTextProvider {
    fun getTitle(): String
    fun getSubtitle(): String
}
