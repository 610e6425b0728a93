package app.personal

import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.GetPersonalDataListBody
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import javax.inject.Inject

/**
 * Asks the server for the user's personal state (wish, alarm) of the cards on screen; the
 * repository keeps the answer in its remote personal items.
 */
class RequestPersonalDataListUseCase @Inject constructor(
    private val personalRepository: PersonalRepository,
) {
    /** The ids of the personal cards among [items], by card type; other items are skipped. */
    fun createBody(items: List<*>?): GetPersonalDataListBody {
        val cards = items.orEmpty().filterIsInstance<BasePersonalCardInterface>()
        fun ids(type: PersonalCardType) = cards.filter { it.personalCardType == type }.mapNotNull { it.id }
        return GetPersonalDataListBody(
            fundingNos = ids(PersonalCardType.FUNDING),
            comingSoonNos = ids(PersonalCardType.COMING_SOON),
            storeNos = ids(PersonalCardType.STORE),
            preorderNos = ids(PersonalCardType.PREORDER),
        )
    }

    suspend fun execute(body: GetPersonalDataListBody) {
        personalRepository.getPersonalDataList(body)
    }
}
