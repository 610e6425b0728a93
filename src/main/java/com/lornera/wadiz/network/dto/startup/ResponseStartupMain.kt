/*
 * Pairs a list of StartUpMainListModel items with a separate total hit count.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.StartUpMainListModel

data class ResponseStartupMain(
    val totalHits: Long,
    val hits: List<StartUpMainListModel>
)
