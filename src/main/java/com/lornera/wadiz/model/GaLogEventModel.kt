/*
 * Pairs an analytics event name with its parameter Bundle.
 */
package com.lornera.wadiz.model

import android.os.Bundle

data class GaLogEventModel(
    val eventName: String,
    val bundle: Bundle
)
