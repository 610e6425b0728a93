package app.playservices

import android.app.Activity

/**
 * May show a dialog on the given activity; false means unavailable.
 */
interface PlayServicesChecker {
    /**
     * GMS(구글 플레이 서비스)가 사용 가능한지 확인하고, 필요 시 사용자 안내(대화상자)를 수행합니다.
     * @return true면 사용 가능, false면 불가
     */
    fun isAvailable(activity: Activity): Boolean
}
