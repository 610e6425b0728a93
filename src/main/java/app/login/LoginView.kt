package app.login

import com.lornera.wadiz.network.dto.login.RequestSocialKeyParameter

/**
 * 공통 로그인 화면 기능을 정의하는 인터페이스
 */
interface LoginView {
    
    // ===========================
    // 공통 UI 표시 기능
    // ===========================
    
    /**
     * 로딩 다이얼로그 표시
     */
    fun showProgress()
    
    /**
     * 키보드 숨기기
     */
    fun hideKeyboard()
    
    /**
     * 에러 메시지 표시
     */
    fun showError(isShow: Boolean, text: String)
    
    /**
     * 실패 메시지 표시
     */
    fun showFailMessage(failMessage: String)
    
    /**
     * 계정 정보 새로고침
     */
    fun refreshAccount()
    
    // ===========================
    // 네비게이션 기능
    // ===========================
    
    /**
     * 로그인 성공 후 처리
     */
    fun onLoginSuccess()
    
    /**
     * URL 열기
     */
    fun openUrl(url: String)
    
    // ===========================
    // 네이버 계정 연동
    // ===========================
    
    /**
     * 네이버 계정 연동 실패 메시지
     */
    fun showNetworkFailed()
    
    /**
     * 네이버 계정 연동 취소 메시지
     */
    fun showNetworkCancelled()
    
    /**
     * SNS 로그인 시작
     */
    fun startSocialLogin()
    
    /**
     * 종료 다이얼로그 표시
     */
    fun showExitDialog()
    
    /**
     * 로그인 안내 토스트 표시
     */
    fun showLoginWarningToast(postParameter: RequestSocialKeyParameter? = null, isShowToast: Boolean = true)

    /**
     * 빈 입력 토스트 표시
     */
    fun showEmptyInputToast()
}
