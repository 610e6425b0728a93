package app.kakao

import app.ui3.CommonDialog2

/**
 * 마이프로필 화면의 UI 인터페이스
 */
interface MyProfileView {
    /**
     * 토스트 표시
     */
    fun showToast(msg: String)
    
    /**
     * 화면 닫기
     */
    fun close()
    
    /**
     * 키보드 숨김
     */
    fun hideKeyboard()
    
    /**
     * 이메일 표시
     */
    fun showEmail(email: String?)
    
    /**
     * 특정 아이템의 체크 상태 설정
     */
    fun setItemChecked(id: Int, checked: Boolean)
    
    /**
     * 스위치 상태 설정
     */
    fun setSwitchChecked(checked: Boolean)
    
    /**
     * 푸시 설정 상태 설정
     */
    fun setPushChecked(checked: Boolean)
    
    /**
     * 마케팅 동의 상태 설정
     */
    fun setMarketingChecked(checked: Boolean)
    
    /**
     * 알림 설정 상태 설정
     */
    fun setNotificationChecked(checked: Boolean)
    
    /**
     * 휴대폰 번호 인증 안 됨
     */
    fun setAuthDisagreed()
    
    /**
     * 화면 새로고침
     */
    fun refresh()
    
    /**
     * 휴대폰 번호 인증됨
     */
    fun setAuthAgreed()
    
    /**
     * 메시지 다이얼로그 표시
     */
    fun showMessageDialog(returnMsg: String): CommonDialog2

    /** Google link switch state (the profile view model sets it after a link/unlink answer). */
    fun setCheckedState(checked: Boolean)

    /** Closes the screen when the session has expired. */
    fun finishSelf() = close()
}
