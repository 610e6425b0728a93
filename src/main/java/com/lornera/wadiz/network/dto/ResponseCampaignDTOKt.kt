/*
 * Maps a Campaign into CampaignsRate or a project summary, turning a missing title, type or
 * category name into an empty string.
 */
package com.lornera.wadiz.network.dto

import androidx.databinding.ObservableInt

import com.lornera.wadiz.model.ProjectSummary
import com.lornera.wadiz.model.ProjectSummaryObservable

fun Campaign.toCampaginsRate(): CampaignsRate {
    return CampaignsRate(id, type?:"")
}

fun Campaign.toProjectSummary(): ProjectSummary {
    // Funding flag holds when status is null or of type FUNDING; the other flag for REWARD or
    // PREORDER.
    return ProjectSummary(
        id,
        title?:"",
        rate,
        thumbnail,
        category?.name?:"",
        type =="REWARD" || type == "PREORDER",
        status == null || status.type == "FUNDING",
        participants = participants,
        wadizOnly = wadizOnly
    )
}

fun Campaign.toProjectSummaryObservableProgress(): ProjectSummaryObservable {
    return ProjectSummaryObservable(id,title?:"",ObservableInt(rate.toInt()),thumbnail,category?.name?:"",type=="REWARD",status == null || status.type == "FUNDING")
}
