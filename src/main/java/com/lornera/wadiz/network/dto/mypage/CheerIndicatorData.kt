/*
 * Holds one row of up to two badges, keyed for diffing by their joined texts.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.BadgeData
import app.ui.base.DiffableItem

data class CheerIndicatorData (val firstData: BadgeData?, val secondData: BadgeData?, override val viewType : Int = CHEER_INDICATOR_DATA_TYPE) : DiffableItem<String> {

    override fun diff(): String {
        // A missing badge adds the text "null", so two empty slots give "nullnull".
        return firstData?.text + secondData?.text
    }

    companion object {
        const val CHEER_INDICATOR_DATA_TYPE = 0
    }
}
