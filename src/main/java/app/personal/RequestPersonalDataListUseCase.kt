package app.personal

import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.GetPersonalDataListBody
import com.lornera.wadiz.network.dto.personal.NotiItem
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.personal.PersonalItem
import com.lornera.wadiz.network.dto.personal.WishItem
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
        // Timed at the request, so a wish tapped while it was on its way stays the newer state.
        val requestTime = System.currentTimeMillis()
        val answer = personalRepository.getPersonalDataList(body).getOrNull() ?: return
        listOf(
            PersonalCardType.FUNDING to answer.fundings,
            PersonalCardType.STORE to answer.stores,
            PersonalCardType.COMING_SOON to answer.comingSoons,
            PersonalCardType.PREORDER to answer.preorders.orEmpty(),
        ).forEach { (type, rows) ->
            rows.forEach {
                personalRepository.updatePersonalItem(
                    type.name, it.projectNo,
                    PersonalItem(WishItem(it.wishMarked, requestTime), NotiItem(it.notificationRequested, requestTime))
                )
            }
        }
    }
}
