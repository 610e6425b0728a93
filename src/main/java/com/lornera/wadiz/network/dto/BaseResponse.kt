/*
 * Common response base holding the server's return code, type and message; isSuccess and isError
 * are exact complements, both decided by comparing returnCode with ServerResultCode.OK.code.
 */
package com.lornera.wadiz.network.dto

import timber.log.Timber
import app.codes.ServerResultCode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

open class BaseResponse(
    open val returnCode: String = "",        // 응답코드

    open val returnType: String = "",        // 응답타입


    open val returnMsg: String = "" // 응답메시지
) {

    val isError: Boolean
        get() = returnCode != ServerResultCode.OK.code

    val isSuccess: Boolean
        get() = returnCode == ServerResultCode.OK.code

    /**
     * The setter reparses an English "EEE, dd MMM yyyy HH:mm:ss Z" string and stores it in the
     * 년/월/일 form using the default time zone, so the day can differ from the header's own zone;
     * null or unparseable input stores null.
     */
    var headerDate: String? = null
        set(value) {
            field = if (value != null) {
                @Suppress("SpellCheckingInspection")
                try {
                    SimpleDateFormat("yyyy" + "년" + " MM" + "월" + " dd" + "일").format(
                        SimpleDateFormat(
                            "EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH
                        ).parse(value)
                    )
                } catch (e: ParseException) {
                    Timber.e(e)
                    null
                }

            } else {
                null
            }
        }
}
