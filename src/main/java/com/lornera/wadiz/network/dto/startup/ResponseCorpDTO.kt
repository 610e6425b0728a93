/*
 * Holds one company's profile from a startup response: registration data, head-office address,
 * contact details and lists of investment history, team members and tech items. It implements
 * Serializable so instances can go wherever that type is required.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.model.startup.TechModel

import java.io.Serializable

/**
 * Only representativeName and homepageUrl default to null, so every other argument must be given
 * when constructing.
 */
data class ResponseCorpDTO(
    val businessRegNumber: String,
    val name: String,
    val businessOpenDate: String,
    val corpScale: String?,
    val businessType: String?,
    val corpType: String?,
    val representativeName: String? = null,
    val headOfficePostCode: String?,
    val headOfficeLocation1: String?,
    val headOfficeLocation2: String?,
    val homepageUrl: String? = null,
    val phoneNumber: String?,
    val workforce: Int,
    val mainProduct: String,
    val isVenture: Boolean,
    val investmentHistoryList: List<InvestmentHistoryModel>,
    val videoUrl: String,
    val introduce: String,

    val businessModel: String,
    val coreSpec: String,

    val memberList: List<TeamMemberModel>,
    val techList: List<TechModel>
) : Serializable {

}
