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

interface PersonalRepository {
    suspend fun refreshPersonalData(isHome: Boolean)
    /**
     * Passing null clears any pending pre-login data.
     */
    fun saveBeforeLoginData(data: BeforeLoginPersonalData?)
    fun getBeforeLoginData(): BeforeLoginPersonalData?

    suspend fun getPersonalDataList(body: GetPersonalDataListBody): Result<PersonalDataList?>
    suspend fun setPersonalData(body: SetPersonalDataBody, eventData:PersonalEventData): Result<ResponseWish?>
    suspend fun deleteWish(projectType: String, projectNo: Long, eventData:PersonalEventData): Result<BaseResponse?>
    suspend fun fetchProjectStatus(projectNo:Long): Result<BaseResponse?>
    suspend fun requestReservation(projectNo: Long, mobileNum: String, isPreReservation: Boolean): Result<BaseResponse?>

    // 상태 관리
    val remotePersonalItemsFlow: StateFlow<HashMap<String, PersonalItem?>>
    /**
     * Both maps share keys from buildPersonalItemKey. Readers choose per field by the newer
     * requestTime.
     */
    val localPersonalItemsFlow: StateFlow<HashMap<String, PersonalItem?>>

    // 카드 상태 업데이트
    fun updateWishState(model: BasePersonalCardInterface, isWish: Boolean)
    fun updatePersonalItem(projectType: String, projectNo: Long, newItem: PersonalItem?)

    /**
     * The key combines the card type name and the id, so type A with id 42 gives "A_42". A null id
     * gives no key, so lookups are skipped.
     */
    fun buildPersonalItemKey(projectType: String, id: Long?): String? =
        if (id != null) {
            "${projectType}_${id}"
        } else {
            null
        }
}
