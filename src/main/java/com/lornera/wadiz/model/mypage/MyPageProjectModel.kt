/*
 * Summary row of view type T_MYPROJECT holding order counts, membership, coupon and point figures,
 * plus optional flows of maker-follow and repurchase products. Observable fields let bound views
 * update single values, and the helpers turn raw counts and step strings into display checks.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableField
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.network.dto.home.BaseProductDto
import kotlinx.coroutines.flow.StateFlow

class MyPageProjectModel(
    id: Int,
    val fundingPreorderCount: String = "",
    var cardCompany: ObservableField<String> = ObservableField(),
    val myOrderCount: String = "",
    val membershipAmount: Long?,
    val totalCouponAmount: Int = 0,
    val membershipName: String? = null,
    var coupon: ObservableField<String> = ObservableField(),
    var point: ObservableField<String> = ObservableField()
) : MyPageModel(id, T_MYPROJECT) {
    // 메이커 팔로우
    var makerFollow: StateFlow<List<BaseProductDto>>? = null
    // 재구매 하기
    var repeatedPurchaseFlow: StateFlow<List<BaseProductDto>>? = null
    /**
     * Caps the display at three digits: 1000 gives "999+" and 999 gives "999", while negative
     * values pass through unchanged.
     */
    fun convertCountString(count: Int): String {
        return if(count > 999) {
            "999+"
        }else count.toString()
    }

    fun getClickTraceModel(title: String) : TraceModel {
        return TraceModelClick.clickMyWadiz(title = title)
    }

    /**
     * Returns true for any step other than DONE, null included; "joinStepWait" gives true and
     * "joinStepDone" gives false.
     */
    fun isStepDone(step: String?) : Boolean {
        return step != DONE
    }

    /**
     * True only when step is neither WAIT nor DONE, so null or an unknown string gives true.
     */
    fun isStepWait(step: String?) : Boolean {
        return step != WAIT && step != DONE
    }

    /**
     * A non-numeric count such as "" or "999+" parses to null and is treated as 0, which hides it;
     * "3" shows it.
     */
    fun isSatisfactionShow(): Boolean {
        return (myOrderCount.toIntOrNull() ?: 0) > 0
    }

    companion object{
        const val DONE = "joinStepDone"
        const val WAIT = "joinStepWait"
        // 멤버십에 배송비 혜택이 존재하는 베네핏 키
        const val SHIPPING_FREE_BENEFIT = "ShippingFeeBenefit"
        // 멤버십에 쿠폰 혜택이 존재하는 베네핏 키
        const val COUPON_BENEFIT = "CouponBenefit"
        // P2_UNDEFINED 상품용 베네핏 키
        const val MEMBERSHIP_P2_UNDEFINED_BENEFIT = "UndefinedBenefit"
    }
}
