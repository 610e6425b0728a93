/*
 * Supporter profile response; the parsed data sits beside mutable fields that other code fills in
 * after parsing.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.home.BaseProductDto

class ResponseMyWadizSupporterDTO(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: MyWadizSupporterDTO,
) : BaseResponse() {
    var orderCount: Int? = null
    var membershipInfo: MembershipInfo? = null
    var signaturePointModel: SignaturePoint? = null

    /**
     * Marks the backing field transient, so serializers that honour that modifier skip this list.
     */
    @Transient
    var makerFollowList: List<BaseProductDto>? = null
}
