/*
 * Carries a single wishId, which is nullable, so callers must handle null.
 */
package com.lornera.wadiz.network.dto.personal

data class ResponseWishData(
    val wishId: Long?
)
