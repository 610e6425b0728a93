/*
 * Abstract contract requiring each subclass to expose a response code and message.
 */
package com.lornera.wadiz.network.dto

abstract class BaseResponseDTO {
    abstract val code: String

    abstract val message: String
}
