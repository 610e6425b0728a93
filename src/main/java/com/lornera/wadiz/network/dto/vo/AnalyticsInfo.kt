package com.lornera.wadiz.network.dto.vo

import android.os.Parcelable
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadiModel
import kotlinx.parcelize.Parcelize

/**
 * Analytics event attached to a menu or a quick action: the Firebase event name with its
 * category, action and label.
 */
@Parcelize
data class AnalyticsInfo(
    val name: String,
    val category: String? = null,
    val action: String? = null,
    val label: String? = null
) : Parcelable {
    fun toTraceModel(): TraceModel = TraceModel(firebaseModel = FirebaseModel(this), wadiModel = WadiModel(this))
}
