/*
 * Holds a single mutable integer count, readyCount, which can be reassigned after construction.
 */
package com.lornera.wadiz.network.dto.startup

data class InquiryCorpInfoDto(
    var readyCount : Int
)
