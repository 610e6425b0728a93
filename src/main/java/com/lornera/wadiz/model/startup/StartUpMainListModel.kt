/*
 * Represents one startup row in a list and builds its display strings from app resources and the
 * startup common codes cached by the data manager. getSubContents looks up the category label,
 * then joins it with working years and formatted sales. Equality and hashing use only corpNo, so
 * rows for the same corporation match even when their other fields differ.
 */
package com.lornera.wadiz.model.startup

import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManagerImpl
import app.ext.formatKoreanWon

data class StartUpMainListModel(
    val corpNo: Long,
    val name: String? = "",
    val logoPhotoUrl: String? = "",
    var interestedCount: Int? = 0,
    val industryCategoryIndex: String? = "",
    val workingYear: Int? = null,
    val sales: Long? = null,
    val coreMessage: String? = "",
    val irRequestCount: Int? = 0,
    var interestedUser: Boolean = false,
    val campaignStatus: String? = null,
    val investmentHope: Boolean = false
) {
    /**
     * Returns the label of the last common-code entry whose value equals industryCategoryIndex. It
     * is empty when the index is null or empty, when the codes are not loaded, or when nothing
     * matches.
     */
    private fun getIndustryCategoryIndexLabel(): String {
        var industryCategoryIndexLabel = ""
        if (!industryCategoryIndex.isNullOrEmpty()) {
            // 업무기준 코드
            val context = WadizApplication.getAppContext()
            val commonCodeModel = DataManagerImpl.getInstance(context).startupCommonCode.value
            if (commonCodeModel != null) {
                for (e in commonCodeModel.industryCategoryIndex) {
                    if (e.value == industryCategoryIndex) {
                        industryCategoryIndexLabel = e.label
                    }
                }
            }
        }
        return industryCategoryIndexLabel
    }

    /**
     * Compares only corpNo, in step with hashCode below, so hash-based collections treat rows for
     * the same corporation as one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StartUpMainListModel

        if (corpNo != other.corpNo) return false

        return true
    }

    fun getCoreMessageString(): String {
        return coreMessage ?: ""
    }

    /**
     * Maps the two known campaign status codes to their string resources; any other status,
     * including null, yields an empty string.
     */
    fun getEquityStatus(): String {
        return if (campaignStatus == "F100000000") {
            WadizApplication.getAppContext().getString(R.string.tv_equity_success)
        } else if (campaignStatus == "G100000000") {
            WadizApplication.getAppContext().getString(R.string.tv_equity_done)
        } else {
            ""
        }
    }

    /**
     * True for any non-empty status, even one that getEquityStatus renders as empty.
     */
    fun showEquityStatus(): Boolean {
        return !campaignStatus.isNullOrEmpty()
    }

    // Joins category, working years and sales with the divider, skipping empty parts
    fun getSubContents(): String {
        val context = WadizApplication.getAppContext()
        val dot = context.getString(R.string.dot_divider)
        var industryCategoryLabel = getIndustryCategoryIndexLabel()
        // Null, zero or negative years contribute nothing.
        val workingYear = if (workingYear != null && workingYear > 0) "${workingYear}년차" else ""
        var revenueLabel = sales.formatKoreanWon()
        // Example: label "IT", 3 years and a non-empty sales string W give "IT dot 3년차 dot W".
        // With no label and 0 years, only W remains, and with nothing set the result is empty.
        if (workingYear.isNotEmpty()) {
            industryCategoryLabel = if (industryCategoryLabel.isNotEmpty()) {
                "$industryCategoryLabel $dot $workingYear"
            } else {
                workingYear
            }
        }
        if (revenueLabel.isNotEmpty()) {
            revenueLabel = if (industryCategoryLabel.isNotEmpty()) {
                "$industryCategoryLabel $dot $revenueLabel"
            } else
                revenueLabel
        } else {
            revenueLabel = industryCategoryLabel
        }
        return revenueLabel
    }

    override fun hashCode(): Int {
        return corpNo.hashCode()
    }


}
