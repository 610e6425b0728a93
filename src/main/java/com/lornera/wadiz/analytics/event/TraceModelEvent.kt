/*
 * Builds the TraceModel records sent for user events, each holding a GaTag filled through chained
 * setters and, for some events, a Wadi model. That Wadi model is made in one of three ways:
 * WadiTagEvent.clickCommon is given the finished GaTag, a WadiTag builder copies values back out
 * of the GaTag, or a WadiModel is constructed directly. Several builders are extensions on
 * response or card models, so they read that receiver's fields directly. The product card builders
 * share one pattern: the action is the class prefix, then "product", then the English action name,
 * and a Click is flagged with purchaseAction while any other action is flagged with
 * nonInteraction. No function keeps state between calls.
 */
package com.lornera.wadiz.analytics.event

import app.ext.appendQueryParam
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.model.BirthDayRewardProductModel
import com.lornera.wadiz.model.ProductCardModel
import com.lornera.wadiz.model.mypage.MakerEventType
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.network.dto.inbox.InboxMessageData

object TraceModelEvent {


    /**
     * The category embeds type.text, and the ea value is "클릭" when isClick is true and "노출"
     * otherwise, so a call with defaults reports an exposure without an el value.
     */
    fun eventMyWadizMakerEvent(type: MakerEventType, el: String? = null, isClick: Boolean = false): TraceModel {
        val gaTag = GaTag()
            .title("메이커 탭")
            .dl("/web/mywadiz/maker")
            .ec("마이와디즈_메이커탭_${type.text}")
            .ea(if (isClick) "클릭" else "노출")
            .apply {
                // A null el leaves the tag without that field rather than setting an empty one.
                el?.let {
                    this.el(it)
                }
            }
        // clickCommon reads the finished gaTag, so every setter, including the optional el, must
        // run before this call for the Wadi model to match.
        return TraceModel(
            gaTag = gaTag,
            wadiModel = WadiTagEvent.clickCommon(gaTag),
        )

    }

    /**
     * The screen URL, the Korean action and eventName are written into both the GA tag and the
     * WadiModel, so the two records carry the same values; the WadiModel is fixed at version 1.
     */
    fun eventMakerModalItem(
        eventName: String,
        eventActionType: EventActionType,
        currentScreenInfo: ScreenViewData
    ): TraceModel {
        return TraceModel(
            gaTag = GaTag()
                .url(currentScreenInfo.screenUrl)
                .title(currentScreenInfo.screenTitle)
                .category(eventName)
                .action(eventActionType.korean),
            wadiModel = WadiModel(
                pageUrl = currentScreenInfo.screenUrl,
                action = eventActionType.korean,
                tagLabel = eventName,
                version = 1,
            ),
        )
    }

    fun eventInboxItem(data: InboxMessageData, eventActionType: EventActionType): TraceModel {
        // Sale pushes are reported as a promotion with promo fields, and every other inbox item as
        // a plain category, action and label event.
        if (data.domainCode == "AD_PUSH_SALE") {
            // For example, productType "A", productId 5 and title "T" give "A-5-T", so name
            // becomes "알림센터_AD_PUSH_SALE-A-5-T".
            val target = "${data.productType}-${data.productId}-${data.title}"
            val name = "알림센터_AD_PUSH_SALE-$target"
            val ga = GaTag()
                .title("알림센터")
                .category("Enhanced Ecommerce")
                .action(
                    when (eventActionType) {
                        // Only Click maps to "promoClick"; every other action type, not just
                        // Impression, maps to "promoImpression".
                        EventActionType.Click -> "promoClick"
                        else -> {
                            "promoImpression"
                        }
                    }
                )
                .pr1nm(name)
                .promo1cr("0")
                .promo1ps("ACCD")
                .promo1nm(name)
                .promo1id(data.link.toString())
                .url("/web/wmypage/notification")
            // Mirrors the GA promotion fields so that both records use the same position code
            // "ACCD", name and link id.
            val wadi = WadiTag().apply {
                url("/web/wmypage/notification")
                tagUrl("/web/wmypage/notification")
                // Reading the action back from ga keeps the Wadi action identical to the promo
                // action chosen above, with "" only if ga holds none.
                action(ga.action ?: "")
                tagId("ACCD")
                promoAcid("0")
                promoPosition("ACCD")
                promoName(name)
                promoId(data.link.toString())
            }.build()
            return TraceModel(ga, wadiModel = wadi)
        } else {
            // Nullable parts become empty strings, so senderType "S", title "T", body "B" and no
            // domain, product type or id give "S----T-B".
            val target =
                "${data.senderType}-${data.domainCode ?: ""}-${data.productType ?: ""}-${data.productId ?: ""}-${data.title}-${data.body}"
            val ga = GaTag()
                .title("알림센터")
                .category("알림")
                .action(eventActionType.korean)
                .label(target)
                .url("/web/wmypage/notification")
            // Copies action, category (as tagId) and label (as tagLabel) out of the finished GA
            // tag, so the ga setters must run first.
            val wadi = WadiTag().apply {
                url("/web/wmypage/notification")
                action(ga.action ?: "")
                tagId(ga.category ?: "")
                tagLabel(ga.label ?: "")
            }.build()
            return TraceModel(ga, wadiModel = wadi)
        }
    }

    /**
     * Only a GA tag is built; percent 25 gives the action "재생(25%)", and youtubeId appears in both
     * title and label.
     */
    fun VideoYoutubeDataResponse.eventShortFormPlayingPercent(percent: Int): TraceModel {
        return TraceModel(
            GaTag()
                .title("숏폼_상세($youtubeId)")
                .category("숏폼")
                .action("재생($percent%)")
                .label(youtubeId)
        )
    }
    fun VideoYoutubeDataResponse.eventShortForm(
        eventName: String,
        eventActionType: EventActionType,
    ): TraceModel {
        // The document location is the shorts path with a videoId query parameter taken from the
        // receiver's youtubeId.
        val event = GaTag(eventActionType)
            .dl("/web/video/shorts".appendQueryParam("videoId", youtubeId))
            .title("숏폼_상세($youtubeId)")
            .category(eventName)
            .action(eventActionType.korean)
            .label(youtubeId)
        return TraceModel(event)
    }

    /**
     * The same event for the shorts screen, which passes the video as the first argument.
     */
    @JvmName("eventShortFormOf")
    fun eventShortForm(item: VideoYoutubeDataResponse, eventName: String, action: EventActionType): TraceModel =
        item.eventShortForm(eventName, action)

    /**
     * For example, a Click on a card gives the action type.prefix + "product" + the English name
     * of Click, and the position is the card's childIndex as text.
     */
    fun ProductCardModel.eventShortFormProductCard(eventActionType: EventActionType): TraceModel {
        val event = GaTag(eventActionType)
            .title("숏폼_상세($parentYoutubeId)")
            .category("Enhanced Ecommerce")
            .action("${type.prefix}product${eventActionType.english}")
            //카드 시작
            .allPurchaseLabel("숏폼(상세)_상품카드_${type.korean}")
            .allPurchaseId(id.toString())
            .allPurchaseName(title)
            .allPurchasePosition(childIndex.toString())
            .allPurchaseContentType(type.english)
            //카드 종료
            .apply {
                // Only store cards carry a price; a null signaturePrice is reported as 0.
                if (type == ProductClassType.Store) {
                    this.allPurchasePrice(this@eventShortFormProductCard.signaturePrice ?: 0)
                }
                // A Click is flagged with purchaseAction, and any other action type is flagged as
                // non-interaction.
                if (eventActionType == EventActionType.Click) {
                    this.purchaseAction()
                } else {
                    this.nonInteraction()
                }
            }
        return TraceModel(event)
    }

    /**
     * Same event as the ProductCardModel version, but the id comes from projectId and the class
     * from productClassType.
     */
    fun ShortFormDataResponse.Project.eventShortFormProductCard(eventActionType: EventActionType): TraceModel {
        val event = GaTag(eventActionType)
            .title("숏폼_상세($parentYoutubeId)")
            .category("Enhanced Ecommerce")
            .action("${productClassType.prefix}product${eventActionType.english}")
            //카드 시작
            .allPurchaseLabel("숏폼(상세)_상품카드_${productClassType.korean}")
            .allPurchaseId(projectId.toString())
            .allPurchaseName(title)
            .allPurchasePosition(childIndex.toString())
            .allPurchaseContentType(productClassType.english)
            //카드 종료
            .apply {
                if (productClassType == ProductClassType.Store) {
                    this.allPurchasePrice(this@eventShortFormProductCard.signaturePrice ?: 0)
                }
                if (eventActionType == EventActionType.Click) {
                    this.purchaseAction()
                } else {
                    this.nonInteraction()
                }
            }
        return TraceModel(event)
    }

    /**
     * A button of the birthday coupon dialog; the button text is the label.
     */
    fun eventBirthdayCoupon(label: String, eventActionType: EventActionType): TraceModel {
        val gaTag = GaTag()
            .category("생일쿠폰")
            .action(eventActionType.korean)
            .label(label)
        // The Wadi model is built from the finished tag, so it carries the same category, action
        // and label.
        return TraceModel(gaTag = gaTag, wadiModel = WadiTagEvent.clickCommon(gaTag))
    }

    /**
     * A button of the birthday AR camera (the coupon's camera screen); the button text is the label.
     */
    fun eventArBirthday(label: String, eventActionType: EventActionType): TraceModel {
        val gaTag = GaTag()
            .category("생일쿠폰_AR")
            .action(eventActionType.korean)
            .label(label)
        return TraceModel(gaTag = gaTag, wadiModel = WadiTagEvent.clickCommon(gaTag))
    }

    /**
     * A product card of the birthday coupon dialog, reported like the other product lists, with the
     * list named after the dialog section (typeString).
     */
    fun eventBirthdayCouponProduct(model: BirthDayRewardProductModel, eventActionType: EventActionType): TraceModel {
        // Unlike the short-form cards, this adds category code and maker name, sets no title and
        // never sets a price.
        val gaTag = GaTag(eventActionType)
            .category("Enhanced Ecommerce")
            .action("${model.productClassType.prefix}product${eventActionType.english}")
            .allPurchaseLabel("생일쿠폰_${model.typeString}")
            .allPurchaseId(model.id.toString())
            .allPurchaseName(model.title)
            .allPurchaseCategory(model.categoryCode)
            .allPurchaseMaker(model.makerName)
            .allPurchasePosition(model.index.toString())
            .allPurchaseContentType(model.productClassType.english)
            .apply {
                // A Click is flagged with purchaseAction; every other action type is flagged as
                // non-interaction.
                if (eventActionType == EventActionType.Click) purchaseAction() else nonInteraction()
            }
        return TraceModel(gaTag = gaTag, wadiModel = WadiTagEvent.clickCommon(gaTag))
    }
}
