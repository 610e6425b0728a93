/*
 * Declares two callbacks an implementer provides: one for selecting the early-bird section and one
 * for refreshing it.
 */
package com.lornera.wadiz.view.main.home.earlybird

interface EarlyBirdEvents {

    fun onEarlyBirdSelected()

    fun onEarlyBirdRefresh()

}
