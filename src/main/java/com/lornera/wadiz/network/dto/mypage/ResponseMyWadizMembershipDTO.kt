/*
 * Membership response whose info is never null: when data is missing, a placeholder MembershipInfo
 * is built that carries only a state chosen from returnCode.
 */
package com.lornera.wadiz.network.dto.mypage

data class ResponseMyWadizMembershipDTO(
    val returnCode: String? = null,
    val status: String? = null,
    val message: String? = null,
    private val data: MembershipInfo? = null
) {
    companion object {
        const val ERRMB03 = "ERRMB03"
    }

    /**
     * Worked out on first read and cached, so later reads return the same instance.
     */
    val info: MembershipInfo by lazy {
        data ?: createErrorInfo()
    }

    private fun createErrorInfo(): MembershipInfo {
        // ERRMB03 gives MEMBERSHIP_NOT_SUBSCRIBE_INFO; any other code, null included, gives
        // SERVER_ERROR.
        val type = if (returnCode == ERRMB03) {
            "MEMBERSHIP_NOT_SUBSCRIBE_INFO"
        } else {
            "SERVER_ERROR"
        }

        return MembershipInfo(state = type)
    }
}
