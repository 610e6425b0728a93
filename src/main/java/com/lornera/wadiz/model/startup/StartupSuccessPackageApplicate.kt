/*
 * Pairs a contract number with a corporation number.
 */
package com.lornera.wadiz.model.startup

data class StartupSuccessPackageApplicate(
    val contractNo: Long,
    val corpNo: Long
)
