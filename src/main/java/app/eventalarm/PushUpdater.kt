package app.eventalarm

import com.lornera.wadiz.data.DataManager

/**
 * 푸시 알림 설정을 갱신하는 인터페이스
 */
interface PushUpdater {

    /**
     * 푸시 알림 설정을 갱신하는 메서드
     * @param dataManager
     * @param serviceCodes 서비스 코드 목록
     * @param callback 선택적 콜백
     */
    fun updatePush(
        dataManager: DataManager,
        serviceCodes: List<String>,
        callback: (() -> Unit)? = null
    )
}
