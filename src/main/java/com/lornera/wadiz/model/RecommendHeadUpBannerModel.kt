/*
 * Backs the head-up banner item in the early-bird list, shown as view type 103, with a title that
 * bound views can observe. The secondary constructor wraps a plain title string. traceModels
 * builds the banner's analytics records from its url, title and app-update flag.
 */
package com.lornera.wadiz.model

import android.os.Bundle
import androidx.databinding.ObservableField
import app.home.banner.PromoRecommendClickTag
import app.home.banner.RecommendCategoryTag
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

class RecommendHeadUpBannerModel constructor(
    val url: String?,
    val title: ObservableField<String>,
    val isAppUpdate: Boolean,
    val bundle: Bundle? = null
) : EarlyBirdItem {

    constructor(url: String, title: String, isAppUpdate: Boolean = false, bundle: Bundle? = null) : this(
        url,
        ObservableField(title),
        isAppUpdate,
        bundle
    )

    override val viewType = 103

    /**
     * A null url or title becomes an empty string. The third record carries a Firebase event only
     * for app-update banners; otherwise its firebaseModel is null.
     */
    fun traceModels(): Array<TraceModel> =
        arrayOf(
            RecommendCategoryTag().action("MTB")
                .label(url ?: "").toTraceModel(),
            PromoRecommendClickTag().action("MTB")
                .promotionContentId(url ?: "").promotionContentName(title.get() ?: "").toTraceModel(),
            TraceModel(
                firebaseModel = if (isAppUpdate) {
                    // bundle is passed as given, possibly null.
                    FirebaseModel("app_update_click", bundle)
                } else null
            )
        )
}

/**
 * The form the display-ad mapper builds the head-up banner with: a display ad's link and copy (an
 * ad, not the app-update banner).
 */
fun RecommendHeadUpBannerModel(url: String?, text: String) =
    RecommendHeadUpBannerModel(url = url, title = ObservableField(text), isAppUpdate = false)
