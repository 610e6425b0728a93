@file:JvmName("BrazeCompKt")

package com.lornera.wadiz.analytics.braze

import timber.log.Timber
import android.content.Intent

// True when the intent carries a Braze campaign (source "Appboy" with a campaign id).
fun Intent.hasBraze() = (hasExtra("source") && getStringExtra("source") == "Appboy" && hasExtra("cid")).apply {
    // apply logs the computed Boolean and returns it unchanged.
    Timber.d("[BRAZE] HAS BRAZE $this")
}
