package com.lornera.wadiz.view.update

/**
 * 최소 요구 버전과 현재 버전을 비교해 실제 이동할 URL을 결정한다.
 * - 현재 버전 >= 요구 버전이면 원본 path 유지
 * - 그 외에는 업데이트 유도 화면 path 반환
 */
interface UpdateLinkResolver {

    /**
     * Callers may pass a null requiredMinVersion. The result is a path string.
     */
    fun resolveLink(
        requiredMinVersion: String?,
        landingUrl: String,
    ): String
}
