/*
 * Holds one upcoming campaign's details as a serializable value object that also acts as a
 * personal card of the coming-soon type. Its card identity comes from the campaign id, and it
 * carries its own notification state flow. Derived getters turn raw date, flag and type strings
 * into ready-to-use values.
 */
package com.lornera.wadiz.network.dto.vo

import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.Serializable
import java.util.Locale

/**
 * Almost every parameter has a default, so an instance can be built from any subset of the fields.
 */
data class ComingSoonInfo(
    val comingsoonId: Int? = 0,
    val campaignId: Int = 0,
    val campaignType: String? = null,
    val campaignTypeName: String? = null,
    val mainCategory: String? = null,
    val collection: String? = null,
    val photoId: Int? = 0,
    val photoUrl: String? = null,
    val clipUrl: String? = null,
    val title: String? = null,
    val postingDate: String? = null,
    val dueDate: String? = null,
    val contents: String? = null,
    val point: String? = null,
    val pointAppealList: List<String>? = null,
    val pointDispositionList: List<String>? = null,
    val pointBenefitList: List<String>? = null,
    val pointBenefit: String? = null,
    val pointAppealMapList: List<Map<String, String>>? = null,
    val pointAppealMapListCount: Int? = 0,
    val pointDispositionMapList: List<Map<String, String>>? = null,
    val pointDispositionMapListCount: Int? = 0,
    val pointBenefitMapList: List<Map<String, String>>? = null,
    val pointBenefitMapListCount: Int? = 0,
    val registered: String? = null,
    val registeredId: Int? = 0,
    val makerId: Int? = 0,
    val makerPhotoUrl: String? = null,
    val updated: String? = null,
    val updatedId: Int? = 0,
    val progressStatusCode: String? = null,
    val progressStatusCodes: List<String>? = null,
    val progressStatusUpdated: String? = null,
    val makerName: String? = null,
    val partnerName: String? = null,
    val partnerCode: String? = null,
    val startNum: Int? = 0,
    val limit: Int? = 0,
    val viewType: String? = null,
    val rejectReason: String? = null,
    val coreMessage: String? = null,
    val logoPhotoId: String? = null,
    val logoUrl: String? = null,
    val businessLicenseId: Int? = 0,
    val pointContentsFirst: String? = null,
    val pointContentsSecond: String? = null,
    val pointContentsThird: String? = null,
    val pointTitle1: String? = null,
    val pointTitle2: String? = null,
    val pointTitle3: String? = null,
    val periodStartDate: Int? = 0,
    val passedDays: Int? = 0,
    val requested: Boolean = false,
    val equityType: Boolean = false,
    val rewardType: Boolean = false,
    val corpName: String? = null,
    val tu: String? = null,
    val advertisement: Boolean? = false,
    val incomeDeductYn: String? = "N",
    val listType: Int = 0
) : Serializable, BasePersonalCardInterface {

    // Taken from campaignId, not comingsoonId, so campaignId 1234 gives id 1234L. As a body
    // property it is left out of equals and hashCode, but copy() recomputes it from the new
    // campaignId.
    override val id: Long = campaignId.toLong()
    // Fixed for every instance, so all of these cards report the same card type.
    override val personalCardType = PersonalCardType.COMING_SOON
    // Each instance gets its own flow, starting at false. It is not part of equality, and copy()
    // starts a fresh flow at false.
    override val isNotificationFlow = MutableStateFlow(false)

    // Part of dueDate before the first space, or empty when there is no due date
    val dueDateNotification: String
        get() = this.dueDate?.split(" ")?.first() ?: ""

    // "y" becomes "Y" and gives true; the default "N" and null both give false.
    val isIncomeDeduct: Boolean
        get() = incomeDeductYn?.uppercase(Locale.getDefault()) == "Y"

    // Compared exactly and case-sensitively, so "RWD" or null gives false; the rewardType field is
    // not consulted.
    val isReward: Boolean
        get() = campaignType == "rwd"

}
