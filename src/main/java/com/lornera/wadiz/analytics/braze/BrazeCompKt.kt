@file:JvmName("BrazeCompKt")

package com.lornera.wadiz.analytics.braze

import logging.Logger
import android.content.Intent

// True when the intent carries a Braze campaign (source "Appboy" with a campaign id).
fun Intent.hasBraze() = (hasExtra("source") && getStringExtra("source") == "Appboy" && hasExtra("cid")).apply {
    // apply logs the computed Boolean and returns it unchanged.
    Logger.log("[BRAZE] HAS BRAZE $this")
}
