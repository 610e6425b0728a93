/*
 * Banner item carrying image, copy, link and investment-warning fields plus optional tracking
 * context, keyed for diffing by seq. Click and impression trace models are built lazily from the
 * banner itself, with a missing pageUrl or promoArea sent as "" and a missing productClassType as
 * Funding.
 */
package com.lornera.wadiz.model

import android.os.Parcel
import android.os.Parcelable
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import app.ui.base.DiffableItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SydaTraBanner(
        val image: String? = null,
        val title: String? = null,
        val url: String? = null,
        val subCopy: String? = null,
        val isShowInvestWarning: Boolean = false,
        val investWarning: String? = "",
        val seq: Int = 0,
        val isAd: Boolean? = false,

        val index: Int? = null,
        val acid: Long? = null,
        val pageUrl: String? = null,
        val productClassType: ProductClassType? = null,
        val promoArea: String? = null,
        override val viewType: Int = 0
) : Parcelable, DiffableItem<Int> {
        /**
         * A null url gives an empty string rather than null.
         */
        fun linkUrl(): String = url ?: ""

        override fun diff(): Int {
                return seq
        }

        /**
         * Spaces become non-breaking spaces so a rendered title does not break between its words.
         */
        val flatTitle: String
                get() = (title ?: "").replace(" ", "\u00A0")

        /**
         * Skipped when parceling, so a banner rebuilt from a Parcel builds its trace model again
         * on first access.
         */
        @IgnoredOnParcel
        val clickTraceModel: TraceModel by lazy {
                ProductHomeTraceModel.promoProductHomeBanner(this, pageUrl
                        ?: "", (productClassType
                        ?: ProductClassType.Funding), EventActionType.Click, promoArea ?: "")
        }

        @IgnoredOnParcel
        val impressionTraceModel: TraceModel by lazy {
                ProductHomeTraceModel.promoProductHomeBanner(this, pageUrl
                        ?: "", (productClassType
                        ?: ProductClassType.Funding),
                        EventActionType.Impression, promoArea ?: "")
        }
}
