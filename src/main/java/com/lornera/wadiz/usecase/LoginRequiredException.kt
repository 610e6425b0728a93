/*
 * Exception whose message defaults to a fixed Korean prompt when omitted.
 */
package com.lornera.wadiz.usecase

class LoginRequiredException(message: String = "로그인이 필요해요.") : Exception(message)
