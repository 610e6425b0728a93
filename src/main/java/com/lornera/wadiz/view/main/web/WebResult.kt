/*
 * Two result cases for web calls: a log message or a raw JSON response string.
 */
package com.lornera.wadiz.view.main.web

sealed class WebResult {
    data class SuccessLog(val message: String) : WebResult()
    data class Response(val jsonString: String) : WebResult()
}
