package app.personal

import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.BeforeLoginPersonalData
import com.lornera.wadiz.network.dto.personal.GetPersonalDataListBody
import com.lornera.wadiz.network.dto.personal.PersonalDataList
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.personal.PersonalItem
import com.lornera.wadiz.network.dto.personal.ResponseWish
import com.lornera.wadiz.network.dto.personal.SetPersonalDataBody
import kotlinx.coroutines.flow.StateFlow

/**
 * 개인화 카드에서
 * - "로그인 전 이벤트 저장" 및 "로그인 후 서버 전송" 처리
 * - Wish & 알림(COMING_SOON) 등 상태 관리
 * 를 한 곳에서 처리하는 Repository 인터페이스
 *
 * - 서버 요청 결과는 Throwable을 포함한 Result로 매핑하여 반환
 * - 상태는 Map 형태로 메모리에 임시 저장
 */
interface PersonalRepositoryInterface {
    /**
     * 현재 '로그인 전' 상태에서 보류된 Save 데이터
     */
    fun getBeforeLoginData(): BeforeLoginPersonalData?

    /**
     * 로그인 전에 저장해 둔 이벤트 데이터가 있으면 서버에 전송.
     *
     * - isHome이 true이면 메인 페이지("/web/main")에서 저장된 데이터만 전송
     */
    suspend fun requestBeforeLoginPersonalData(isHome: Boolean)

    /**
     * Passing null drops the pending data. The implementation does this after sending it and on
     * logout.
     */
    fun saveBeforeLoginData(data: BeforeLoginPersonalData?)

    /**
     * updateWishState로 갱신되는 로컬 개인화 아이템들
     */
    fun getLocalPersonalItemsFlow(): StateFlow<HashMap<String, PersonalItem>>

    /**
     * 서버 요청 성공 후 갱신되는 원격 개인화 아이템들
     */
    fun getRemotePersonalItemsFlow(): StateFlow<HashMap<String, PersonalItem>>

    /**
     * Failures come back inside the Result instead of being thrown.
     */
    suspend fun getPersonalDataList(getPersonalDataListBody: GetPersonalDataListBody): Result<PersonalDataList>

    /**
     * ------------------------------------------------------------------------------------
     * ## [Wish / OK & Cancel]
     * ------------------------------------------------------------------------------------
     */

    /**
     * OK --> wish 요청
     */
    suspend fun requestWish(setPersonalDataBody: SetPersonalDataBody, personalEventData: PersonalEventData): Result<ResponseWish>

    /**
     * “OK / Cancel” 버튼을 누른 경우, 그 상태를 로컬 '캐시'(getLocalPersonalItemsFlow)에 즉시 반영
     *
     * @param model: 개인화 관련 데이터 BasePersonalCardInterface
     * @param isWished: true / false 에 따라 OK / Cancel로 결정
     */
    fun updateWishState(model: BasePersonalCardInterface, isWished: Boolean)

    /**
     * On success the wish is recorded as off in the remote map, and its key is removed from the
     * local map.
     */
    suspend fun deleteWish(projectType: String, projectNo: Long, personalEventData: PersonalEventData): Result<BaseResponse>

    /**
     * ------------------------------------------------------------------------------------
     * ## [ComingSoon 알림]
     * ------------------------------------------------------------------------------------
     */

    /**
     * 곧 펀딩 예약 구독 요청
     */
    suspend fun requestFundingSoonNoti(projectNo: Long, mobileNum: String, isPreReservation: Boolean): Result<BaseResponse>

    /**
     * On success the notification is recorded as off in the remote map, and its key is removed
     * from the local map.
     */
    suspend fun cancelFundingSoonNoti(projectNo: Long): Result<BaseResponse>

    /**
     * 특정 카드의 wish/noti 아이템 중 요청 시간이 더 최신인 것을 원격 맵에 반영하는 메서드
     * (ex. Wish 요청 성공 후 UI에 즉시 반영할 때)
     */
    fun updatePersonalItem(projectType: String, projectNo: Long, newItem: PersonalItem)

    /**
     * Never returns null despite the nullable type. For example, "COMING_SOON" and 123 give
     * "COMING_SOON_123", and a null projectNo gives "COMING_SOON_null".
     */
    fun buildPersonalItemKey(projectType: String, projectNo: Long?): String? {
        return "${projectType}_${projectNo}"
    }
}
