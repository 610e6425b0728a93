/*
 * Holds the maker dialog states: studio menu data with an optional nickname, an Ing model, or
 * EmptyState.
 */
package com.lornera.wadiz.view.dialog.maker

import com.lornera.wadiz.network.dto.FundingMakerIngModel
import com.lornera.wadiz.network.dto.StudioMenuData

sealed class MakerDialogState {
    data class Default(
        val data: StudioMenuData,
        val nickname: String?
    ) : MakerDialogState()
    data class Ing(val data: FundingMakerIngModel) : MakerDialogState()

    object EmptyState : MakerDialogState()
}
