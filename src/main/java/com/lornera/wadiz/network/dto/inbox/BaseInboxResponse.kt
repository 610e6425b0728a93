package com.lornera.wadiz.network.dto.inbox

/**
 * Envelope of the inbox API: every response carries a result code and an optional message.
 */
abstract class BaseInboxResponse(
    open val code: Int,
    open val message: String?
)
