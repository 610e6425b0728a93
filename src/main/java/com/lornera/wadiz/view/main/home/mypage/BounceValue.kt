/*
 * Holds float values, a visibility flag and two optional callbacks, one taking an Int–AnimatorSet
 * pair.
 */
package com.lornera.wadiz.view.main.home.mypage

import android.animation.AnimatorSet

data class BounceValue (
    val values: Array<Float>,
    val callback: (() -> Unit)? = null,
    val visible: Boolean,
    val animationCallback: ((Pair<Int, AnimatorSet>) -> Unit)? = null
)
