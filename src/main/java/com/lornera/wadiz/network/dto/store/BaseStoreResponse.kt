/*
 * Declares an integer status for store response classes to implement.
 */
package com.lornera.wadiz.network.dto.store

interface BaseStoreResponse {
    val status: Int
}
