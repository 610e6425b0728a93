/*
 * Pairs an inbox's total message count with its read count.
 */
package com.lornera.wadiz.network.dto.vo

data class InboxSummary(val total: Int, val read: Int)
