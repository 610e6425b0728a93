/*
 * Models a maker's store order summary: a status code plus eight order stages, from product
 * preparation to confirmation. Each stage gives a count and the condition that goes with it.
 */
package com.lornera.wadiz.network.dto.store

data class ResponseStoreMakerProjectAggregation(
    val status: Int,
    val data: StoreProjectAggregation
) {
    data class StoreProjectAggregation(
        val preparingProductQty: StoreProjectDetail,
        val preparingForShippingQty: StoreProjectDetail,
        val processingForShippingQty: StoreProjectDetail,
        val waitingForDeliveryQty: StoreProjectDetail,
        val inTransitQty: StoreProjectDetail,
        val deliveredQty: StoreProjectDetail,
        val receivedQty: StoreProjectDetail,
        val confirmedQty: StoreProjectDetail
    ) {
        /**
         * Pairs one stage's quantity with the Condition it was reported with.
         */
        data class StoreProjectDetail(
            val qty: Int,
            val condition: Condition
        ) {
            /**
             * Only orderStatus is required; the dispute status, period type and from/to bounds may
             * each be null.
             */
            data class Condition(
                val orderStatus: String,
                val disputeStatus: String?,
                val searchPeriodType: String?,
                val from: String?,
                val to: String?
            )
        }
    }
}
