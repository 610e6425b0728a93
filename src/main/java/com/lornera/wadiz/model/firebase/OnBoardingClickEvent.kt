/*
 * Immutable value carrying one button_name string, with data-class equality and copy.
 */
package com.lornera.wadiz.model.firebase

data class OnBoardingClickEvent(
        val button_name: String
)
