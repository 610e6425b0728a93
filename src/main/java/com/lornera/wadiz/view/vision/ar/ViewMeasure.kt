package com.lornera.wadiz.view.vision.ar

import android.view.View
import androidx.core.view.doOnLayout

/** Runs [action] once the view has been measured and laid out (at once when it already has). */
fun View.doOnMeasured(action: (View) -> Unit) = doOnLayout(action)
