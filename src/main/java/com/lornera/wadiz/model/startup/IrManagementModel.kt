/*
 * Holds one IR request row for a corpNo and derives display values from it: investorType drives
 * the localized type label and isFund, while investorStatus drives isCertificated.
 */
package com.lornera.wadiz.model.startup

import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication

data class IrManagementModel(
    val corpNo: Long,
    val reqNo: Long,
    val name: String,
    val requestUserId: Int? = null,
    val status: String,
    val requestReason: String? = null,
    val updateUserId: Int? = null,
    val updateReason: String? = null,
    val updateDate: String = "",
    val investorType: String,
    val investorStatus: String? = null,
    /**
     * 회사명을 명시하지 않았을 시 null
     */
    val company: String? = null,
    val position: String? = null,
) {
    /**
     * INSTITUTIONAL 이 아니면 개인 투자자 문자열을 반환합니다.
     */
    val invetorTypeString: String
        get() = if (this.investorType == "INSTITUTIONAL") WadizApplication.getAppContext().getString(R.string.institutional) else if(this.investorType == "INDIVIDUAL") WadizApplication.getAppContext().getString(R.string.individual) else WadizApplication.getAppContext().getString(R.string.individual)

    /**
     * True only for INSTITUTIONAL; any other investorType, including INDIVIDUAL or an unknown
     * value, gives false.
     */
    val isFund: Boolean
        get() = investorType == "INSTITUTIONAL"

    /**
     * True only when investorStatus is exactly APPROVED; a null status gives false.
     */
    val isCertificated: Boolean
        get() = investorStatus == "APPROVED"
}
