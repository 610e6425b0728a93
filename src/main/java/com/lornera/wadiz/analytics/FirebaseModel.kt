/*
 * Pairs an event name with an optional Bundle of parameters; the secondary constructor maps the
 * name, category, action and label of an AnalyticsInfo into one.
 */
package com.lornera.wadiz.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.lornera.wadiz.network.dto.vo.AnalyticsInfo
import java.io.Serializable

data class FirebaseModel(
    val eventName: String,
    val bundle: Bundle? = null
) : Serializable {
    constructor(info: AnalyticsInfo) : this(
        info.name,
        bundleOf(
            "category" to info.category,
            "action" to info.action,
            "label" to info.label,
        )
    )
}
