/*
 * Wraps the Letz user fields in one property named data.
 */
package com.lornera.wadiz.network.dto.letz

data class LetzDto(
        val data: LetzUserData
)
