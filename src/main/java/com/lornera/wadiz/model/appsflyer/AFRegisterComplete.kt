package com.lornera.wadiz.model.appsflyer

/**
 * The method defaults to null, so AFRegisterComplete() is valid with no argument.
 */
data class AFRegisterComplete(
    val af_registration_method: String? = null // 로그인 회원가입 방식
)
