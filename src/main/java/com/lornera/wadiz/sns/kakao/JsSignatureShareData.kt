/*
 * Carries share request data tagged by type; isKakao is a case-sensitive match of that tag against
 * "kakao".
 */
package com.lornera.wadiz.sns.kakao

data class JsSignatureShareData(
    val type: String,
    val serverCallbackArgs: Map<String, String>?,
    val title: String?,
    val imageUrl: String?,
    val description: String,
    val link: String,
) {
    fun isKakao(): Boolean = type == KAKAO

    companion object {
        private const val KAKAO = "kakao"
        private const val FACEBOOK = "facebook"
    }
}
