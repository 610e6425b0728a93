package app.personal

import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.BeforeLoginPersonalData
import com.lornera.wadiz.network.dto.personal.GetPersonalDataListBody
import com.lornera.wadiz.network.dto.personal.NotiItem
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.personal.PersonalDataList
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.personal.PersonalItem
import com.lornera.wadiz.network.dto.personal.ResponseWish
import com.lornera.wadiz.network.dto.personal.SetPersonalDataBody
import com.lornera.wadiz.network.dto.personal.WishItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps two maps keyed by buildPersonalItemKey. The local map holds optimistic button states. The
 * remote map holds states confirmed by a successful server call. Both maps are emptied on logout.
 */
class PersonalRepository(
    private val dataManager: DataManager,
    private val tracer: WadizTracer,
    private val wadizAppDataSource: WadizAppDataSource
) : PersonalRepositoryInterface {

    /**
     * ## [로그인 전 외부 이벤트 한 번만 가지고 있을 데이터]
     *
     * - 이것이 null이 아닐 때, 로그인 완료되면 => requestBeforeLoginPersonalData() 호출 하여 requestWish 진행,
     * - 서버 전송 후 null로 처리
     */
    private var beforeLoginData: BeforeLoginPersonalData? = null

    // 로그인 한 회원의 개인화 데이터를 Map 형태로 가짐
    private val personalItemsState = MutableStateFlow(hashMapOf<String, PersonalItem>())
    /**
     * Read-only view handed out by getLocalPersonalItemsFlow.
     */
    private val personalItemsFlow: StateFlow<HashMap<String, PersonalItem>> = personalItemsState.asStateFlow()

    // 서버 요청 성공 후 반영된 데이터 Map 형태로 가짐
    private val beforeLoginItemsState = MutableStateFlow(hashMapOf<String, PersonalItem>())
    /**
     * Despite its name, this backs getRemotePersonalItemsFlow. Only updatePersonalItem writes it,
     * apart from the logout reset.
     */
    private val beforeLoginItemsFlow: StateFlow<HashMap<String, PersonalItem>> = beforeLoginItemsState.asStateFlow()

    /**
     * Subscribed for the whole life of this instance, so every login change reaches
     * onLoginChanged.
     */
    init {
        /**
         * DataManager.changedLogin 구독 (로그인 상태 변화 시 액션)
         * 로그인 상태가 변경되면 리스너 실행
         *
         * @param isLogin 로그인 상태 Boolean
         */
        dataManager.changedLogin.subscribe { onLoginChanged(it) }
    }

    /**
     * ## [로그인 상태 변경 이벤트 핸들러]
     *
     * @param isLogin 로그인 상태 (true - 로그인 상태 , false - 로그아웃 상태)
     */
    private fun onLoginChanged(isLogin: Boolean) {
        // On login, false is passed so pending data is sent whatever page it came from. The work
        // runs on IO because requestWish does network I/O.
        if (isLogin) {
            // 로그인 : 로그인 전 저장된 개인화 데이터 서버 전송
            CoroutineScope(Dispatchers.IO).launch {
                requestBeforeLoginPersonalData(false)
            }
        } else {
            // 로그아웃 : 로그인 전 데이터와 2가지 개인화 아이템 맵 초기화
            saveBeforeLoginData(null)
            // Fresh maps are assigned rather than cleared in place, so collectors receive an
            // emission.
            personalItemsState.value = hashMapOf()
            beforeLoginItemsState.value = hashMapOf()
        }
    }

    /**
     * @param oldRequestTime: 이전 요청 시간
     * @param newRequestTime: 새로운 요청 시간
     *
     * 새로운 요청 시간이 더 "최신" 이라면 true 반환
     */
    private fun isNewerRequest(oldRequestTime: Long?, newRequestTime: Long?): Boolean {
        // The order of the checks matters. If both times are null, the result is true because the
        // old time is checked first. Equal times give false, so the existing item is kept.
        return when {
            oldRequestTime == null -> true // 이전 요청 시간이 없으면 최신
            newRequestTime == null -> false // 새로운 요청 시간이 없으면 최신이 아님
            else -> oldRequestTime < newRequestTime // 이전 요청 시간이 새로운 요청 시간보다 낮으면 최신
        }
    }

    /**
     * ## [beforeLoginData 값 설정 또는 초기화]
     *
     * 로그인 전, 개인화 카드 요청 - 로그인 진행 시 서버에서 저장할 데이터 (null 또는 객체)
     *
     * - 로그인 후 requestWish 에서 필요한 값들을 여기서 파라미터로 넣어야 함 (로그인 전 이벤트 저장 데이터)
     *
     * @param data BeforeLoginPersonalData?: 개인화 카드 데이터 null 또는 객체
     */
    override fun saveBeforeLoginData(data: BeforeLoginPersonalData?) {
        beforeLoginData = data
    }

    /**
     * ## [REMOTE(서버) 맵에 업데이트]
     *
     * - 하나의 아이템(Wish or NotiItem)의 최신 요청 상태를 원격 맵에 반영
     */
    @Synchronized
    override fun updatePersonalItem(
        projectType: String,
        projectNo: Long,
        newItem: PersonalItem,
    ) {
        // The map is copied before writing because StateFlow emits only when the new value differs
        // from the old one. @Synchronized makes this read-copy-write atomic against other calls.
        val newMap = beforeLoginItemsState.value.toMutableMap()
        val key = buildPersonalItemKey(projectType, projectNo)
        val currentItem = newMap[key]

        // If newItem carries no wishItem, an existing timed wishItem is kept. This lets noti-only
        // updates leave the wish untouched.
        val wishItem = if (isNewerRequest(currentItem?.wishItem?.requestTime, newItem.wishItem?.requestTime)) {
            newItem.wishItem // 새로운 요청 시간이 더 최신
        } else {
            currentItem?.wishItem // 이전 요청 시간이 최신일 경우 이전 아이템 사용
        }

        val notiItem = if (isNewerRequest(currentItem?.notiItem?.requestTime, newItem.notiItem?.requestTime)) {
            newItem.notiItem // 새로운 요청 시간이 더 최신
        } else {
            currentItem?.notiItem // 이전 요청 시간이 최신일 경우 이전 아이템 사용
        }

        // key is never null, so this always writes.
        key?.let { newMap[it] = PersonalItem(wishItem, notiItem) }
        beforeLoginItemsState.value = HashMap(newMap)
    }

    /**
     * ## [오픈 예정 알림 신청 취소]
     */
    override suspend fun cancelFundingSoonNoti(projectNo: Long): Result<BaseResponse> {
        // The time is taken before the call. Among overlapping requests, the one started last wins
        // in updatePersonalItem, even if its response arrives first.
        val before = System.currentTimeMillis()
        // Any successful call updates the maps; returnCode is not checked here.
        val response = runCatching {
            wadizAppDataSource.cancelFundingSoonNoti(projectNo)
        }.onSuccess {
            updatePersonalItem(
                projectType = "COMING_SOON",
                projectNo = projectNo,
                newItem = PersonalItem(
                    notiItem = NotiItem(
                        isNotificationRequested = false,
                        requestTime = before
                    )
                )
            )

            // 로컬 캐시에서 제거
            removeLocalPersonalItem("COMING_SOON", projectNo)
        }
        response.onFailure {
            Timber.e(it)
        }
        return response
    }

    override suspend fun requestBeforeLoginPersonalData(isHome: Boolean) {
        // COMING_SOON data is never sent here, and it stays pending. With isHome, only data saved
        // from "/web/main" is sent.
        beforeLoginData?.let { data ->
            if ((isHome && data.eventData.pageUrl == "/web/main" && data.personalCardType != PersonalCardType.COMING_SOON) ||
                (!isHome && data.personalCardType != PersonalCardType.COMING_SOON)
            ) {
                // If id is null, nothing happens and the data stays pending.
                data.id?.toLong()?.let {
                    // The local map is marked wished before the request, so the UI reflects it
                    // immediately.
                    updateWishState(
                        model = data,
                        isWished = true
                    )
                    val requestBody = SetPersonalDataBody(
                        data.personalCardType.name,
                        it,
                        data.sourceType
                    )
                    requestWish(requestBody, data.eventData)
                    // Cleared whether requestWish succeeded or failed, because its Result is not
                    // checked.
                    saveBeforeLoginData(null)
                }
            }
        }
    }

    /**
     * 원격(Remote) 아이템 맵을 구독하기 위한 StateFlow
     */
    override fun getRemotePersonalItemsFlow(): StateFlow<HashMap<String, PersonalItem>> {
        return beforeLoginItemsFlow
    }

    /**
     * ## [로컬 맵에 업데이트]
     *
     * - 프로젝트 타입 및 프로젝트 넘버를 키 값으로 PersonalItem 을 로컬 캐시 Map 에 담는다
     *
     * - PersonalCardType 이 COMING_SOON 이면 NotiItem, 그 외에는 WishItem 을 갱신한다
     */
    @Synchronized
    override fun updateWishState(model: BasePersonalCardInterface, isWished: Boolean) {
        // This timestamp orders local updates and is stored as requestTime.
        val currentTime = System.currentTimeMillis()
        val newMap = personalItemsState.value.toMutableMap()

        // The key uses the enum name, so it matches keys built from projectType strings such as
        // "COMING_SOON".
        val key = buildPersonalItemKey(model.personalCardType.name, model.id)
        val currentItem = newMap[key]

        // Only one half of the item changes; the other half is carried over from the current
        // entry.
        val updatedItem = when (model.personalCardType) {
            PersonalCardType.COMING_SOON -> {
                PersonalItem(
                    wishItem = currentItem?.wishItem,
                    notiItem = NotiItem(isNotificationRequested = isWished, requestTime = currentTime)
                )
            }

            else -> {
                PersonalItem(
                    wishItem = WishItem(isWished = isWished, requestTime = currentTime),
                    notiItem = currentItem?.notiItem
                )
            }
        }

        key?.let {
            newMap[it] = updatedItem
            personalItemsState.value = HashMap(newMap)
        }
    }

    @Synchronized
    private fun removeLocalPersonalItem(projectType: String, projectNo: Long) {
        val newMap = HashMap(personalItemsState.value)
        newMap.remove(buildPersonalItemKey(projectType, projectNo))
        personalItemsState.value = newMap
    }

    /**
     * ## [개인화 관련 카드 리스트 조회]
     *
     * 개인화 관련 카드 리스트를 조회한다 (PersonalDataList)
     */
    override suspend fun getPersonalDataList(
        getPersonalDataListBody: GetPersonalDataListBody
    ): Result<PersonalDataList> {
        return runCatching {
            // The encrypted user id is loaded on every call.
            dataManager.getPersonalDataList(dataManager.loadEncUserId(), getPersonalDataListBody)
        }
    }

    /**
     * ## [Wish 설정 요청 및 원격 맵 반영]
     *
     * @param personalEventData PersonalEventData -> 트래킹 관련 커스텀 데이터
     */
    override suspend fun requestWish(
        setPersonalDataBody: SetPersonalDataBody,
        personalEventData: PersonalEventData
    ): Result<ResponseWish> {
        // Captured before the network call so the remote map orders requests by their start time.
        val before = System.currentTimeMillis()
        val response = runCatching {
            wadizAppDataSource.requestWish(setPersonalDataBody)
        }.onSuccess {

            // Tracking is sent only on success, with true marking a wish.
            val model = TraceModelClick.clickCardWish(
                setPersonalDataBody.projectType,
                personalEventData.pageUrl,
                personalEventData.pageTitle,
                true,
            )
            tracer.tracking(model)
            val wishItem = PersonalItem(
                wishItem = WishItem(
                    isWished = true,
                    requestTime = before
                )
            )

            // Confirmed state goes to the remote map, and the optimistic local entry is then
            // removed.
            updatePersonalItem(
                setPersonalDataBody.projectType,
                setPersonalDataBody.projectNo,
                newItem = wishItem
            )

            // Wish 로컬 캐시에서 제거
            removeLocalPersonalItem(setPersonalDataBody.projectType, setPersonalDataBody.projectNo)
        }
        response.onFailure {
            Timber.e(it)
        }
        return response
    }

    /**
     * ## [Wish 설정 해제 요청]
     * @param personalEventData PersonalEventData -> 트래킹 관련 커스텀 데이터
     */
    override suspend fun deleteWish(
        projectType: String,
        projectNo: Long,
        personalEventData: PersonalEventData
    ): Result<BaseResponse> {
        // Captured before the call, as in requestWish. The wish is recorded as off with this time.
        val before = System.currentTimeMillis()
        return runCatching {
            wadizAppDataSource.deleteWish(
                projectType,
                projectNo
            )
        }.onSuccess {
            // 서버 성공 응답 후, 원격 맵 업데이트
            val model = TraceModelClick.clickCardWish(
                projectType,
                personalEventData.pageUrl,
                personalEventData.pageTitle,
                false
            )
            // Tracking is sent only on success, with false marking a wish removal.
            tracer.tracking(model)
            updatePersonalItem(
                projectType,
                projectNo,
                PersonalItem(wishItem = WishItem(isWished = false, requestTime = before))
            )
            // 로컬 캐시에서 삭제
            removeLocalPersonalItem(projectType, projectNo)
        }.onFailure {
            Timber.e(it)
        }
    }

    /**
     * ## [구독 요청]
     *
     * @param mobileNum 구독 요청 전화번호
     */
    override suspend fun requestFundingSoonNoti(
        projectNo: Long,
        mobileNum: String,
        isPreReservation: Boolean
    ): Result<BaseResponse> {
        val before = System.currentTimeMillis()
        // A returned response changes state only when returnCode is "SUSS000". Any other code is
        // still a success Result and leaves both maps unchanged.
        return runCatching {
            // mobileNum is passed through unchanged and is not stored in either map.
            wadizAppDataSource.requestFundingSoonNoti(projectNo, mobileNum, isPreReservation)
        }.onSuccess { resp ->
            if (resp.returnCode == "SUSS000") {
                // 서버 성공 응답 후, 원격 맵 업데이트
                updatePersonalItem(
                    projectType = "COMING_SOON",
                    projectNo = projectNo,
                    newItem = PersonalItem(
                        notiItem = NotiItem(
                            isNotificationRequested = true,
                            requestTime = before
                        )
                    )
                )

                // 로컬 캐시에서 제거
                removeLocalPersonalItem("COMING_SOON", projectNo)
            }
        }.onFailure {
            Timber.e(it)
        }
    }


    /**
     * MutableStateFlow()로 로컬 캐시 서비스를 구현 (PersonalItemKey : 프로젝트 타입 & 프로젝트 넘버(=PK)
     *
     * @return personalItemsFlow 리턴 -> StateFlow<HashMap<String, PersonalItem>>
     * = HashMap<PersonalItemKey, PersonalItem> 의 옵저버블 형태
     */
    override fun getLocalPersonalItemsFlow(): StateFlow<HashMap<String, PersonalItem>> {
        return personalItemsFlow
    }

    override fun getBeforeLoginData(): BeforeLoginPersonalData? {
        return beforeLoginData
    }
}
