/*
 * Open base holding only an integer status for subclasses to extend.
 */
package com.lornera.wadiz.network.dto

open class BaseSearchApiCommonResponse(
    open val status: Int,
)
