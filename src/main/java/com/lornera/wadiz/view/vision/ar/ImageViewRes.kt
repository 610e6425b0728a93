package com.lornera.wadiz.view.vision.ar

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows a drawable resource; the characters and the cake of the AR scene are app drawables. */
fun ImageView.loadImage(@DrawableRes resId: Int) = setImageResource(resId)
