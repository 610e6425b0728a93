/*
 * Holds one maker-page banner card whose title, image, link, subtitle, colour and decoration flag
 * are observable fields, so bound views follow later set() calls. It passes id and viewTypeEnum up
 * to BaseMakerCardType and fills MyWadizBannerInterface: the view type is read from the enum, the
 * promotion title joins title and subtitle, and the action label is picked from bannerType.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

data class MakerBannerModel(
    override val id:Int,
    override var bannerType: String,
    override var title: ObservableField<String> = ObservableField(),
    override var imageUri: ObservableField<String> = ObservableField(),
    override var link: ObservableField<String> = ObservableField(),
    override var subtitle: ObservableField<String> = ObservableField(),
    override var backgroundColor: ObservableField<Int> = ObservableField(),
    override var isShowDecoration: ObservableBoolean = ObservableBoolean(false),
    override var isAd: Boolean = false,
    override var traceModels: Array<TraceModel>? = null,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_BANNER_TYPE_1
) :
    BaseMakerCardType(id, viewTypeEnum), MyWadizBannerInterface {
    /**
     * Read from viewTypeEnum on every access, so it always matches the enum passed to the base
     * class.
     */
    override val viewType: Int get() {
        return viewTypeEnum.viewType
    }

    override fun promotionTitle(): String {
        // Joins the current values with one space, e.g. "Summer" and "Sale" give "Summer Sale".
        val title = title.get()
        val string = subtitle.get()
        return "${title} $string"
    }

    override fun wadiAction(): String {
        // Only "MY2" or "MY3" give "Banner"; any other bannerType gives "ME4", and since
        // bannerType is a var the label follows its current value.
        return when (bannerType) {
            "MY2", "MY3" -> {
                "Banner"
            }

            else -> {
                "ME4"
            }
        }
    }
}

/**
 * The form the maker page use case builds its banners with: header/body are the title and
 * subtitle, textColor the background colour, visibility the decoration and showCpsLabel the ad
 * mark.
 */
fun MakerBannerModel(
    id: Int,
    type: String,
    header: ObservableField<String>,
    imageUrl: ObservableField<String>,
    landingUrl: ObservableField<String>,
    body: ObservableField<String>,
    textColor: ObservableField<Int>,
    visibility: ObservableBoolean,
    showCpsLabel: Boolean,
    traceAnalyticsModels: Array<TraceModel>?
) = MakerBannerModel(
    id = id, bannerType = type, title = header, imageUri = imageUrl, link = landingUrl, subtitle = body,
    backgroundColor = textColor, isShowDecoration = visibility, isAd = showCpsLabel, traceModels = traceAnalyticsModels
)
