/*
 * Turns the maker's project list into My Page sub-item models and swaps each project's status
 * string for a string resource id. makeMakerStoreItemModel maps the list in order, calls
 * getStatusResId once per project and returns the result as a new mutable list.
 */
package com.lornera.wadiz.network.dto.mypage

import androidx.annotation.StringRes
import com.lornera.wadiz.R
import com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel
import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseMyWadizMyMakeProjectDTO(
    val data: List<MyWadizMakeProjectDTO>,
) : BaseResponse() {
    /**
     * Every project becomes an item with itemType 5 and view type 1. A null featuredImage leaves
     * imageUri null.
     */
    fun makeMakerStoreItemModel(): MutableList<MyPageMakerSubItemModel> {
        // An empty data list yields an empty mutable list.
        return data.map { MyPageMakerSubItemModel(
            id = it.projectNo,
            itemType = 5,
            imageUri = it.featuredImage?.url,
            title = it.title,
            projectStatus = getStatusResId(it.projectStatus),
            isWadizOnly = it.hasWadizOnlyLabel,
            viewType = 1,
        ) }.toMutableList()
    }

    @StringRes
    private fun getStatusResId(status: String): Int {
        // Matching is exact and case-sensitive, so "on_sale" or an unlisted status such as
        // "CANCELED" falls through to status_unknown; a new server status needs its own branch
        // here to get a specific label.
        return when (status) {
            "APPROVED" -> R.string.status_approved
            "ON_SALE" -> R.string.status_on_sale
            "END_OF_SALE" -> R.string.status_end_of_sale
            "FEEDBACK" -> R.string.status_feedback
            "SCREENING" -> R.string.status_screening
            "WRITING" -> R.string.status_writing
            "WAITING_FOR_SCREENING" -> R.string.status_waiting_for_screening
            "WAITING_FOR_SALE" -> R.string.status_waiting_for_sale
            "WAITING_FOR_SALE_AGAIN" -> R.string.status_waiting_for_sale_again
            else -> R.string.status_unknown
        }
    }
}
