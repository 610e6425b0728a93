/*
 * Declares the contract for my-page banners shown through data binding. Display fields are
 * ObservableField, so bound views refresh when they are set, while id and viewType are read-only.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lornera.wadiz.analytics.TraceModel

interface MyWadizBannerInterface {
    val id: Int
    var imageUri: ObservableField<String>
    var title: ObservableField<String>
    var subtitle: ObservableField<String>
    var backgroundColor: ObservableField<Int>
    /**
     * Nullable, so an implementation may carry no trace models.
     */
    var traceModels: Array<TraceModel>?
    var link: ObservableField<String>
    var bannerType: String
    val viewType: Int
    var isAd: Boolean
    var isShowDecoration: ObservableBoolean
    fun promotionTitle(): String
    fun wadiAction(): String
}
