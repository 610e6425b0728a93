// Stand-in for the Kakao SDK's auth error (see com/kakao/sdk/common/KakaoSdk.kt).
package com.kakao.sdk.common.model

/** An error the Kakao auth server answered with. */
class AuthError(val statusCode: Int, val response: AuthErrorResponse) : Exception(response.error)

class AuthErrorResponse(val error: String)
