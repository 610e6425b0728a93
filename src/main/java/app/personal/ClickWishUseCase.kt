package app.personal

import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.BeforeLoginPersonalData
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.personal.SetPersonalDataBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClickWishUseCase(
    private val repository: PersonalRepository,
    private val dataManager: DataManager
) {
    /**
     * Returns a string resource id for the result message, or null when no message applies, such
     * as for NONE cards, logged-out users or a missing id.
     */
    suspend operator fun invoke(
        model: BasePersonalCardInterface,
        eventData: PersonalEventData
    ): Result<Int?> = withContext(Dispatchers.IO) {
        // NONE 타입은 즉시 종료
        if (model.personalCardType == PersonalCardType.NONE) {
            return@withContext Result.success(null)
        }

        // 비로그인 상태 처리
        if (!dataManager.loadIsLogIn()) {
            // The card and event are stored for later. No request is sent and the wish state is
            // not changed.
            repository.saveBeforeLoginData(
                BeforeLoginPersonalData(
                    model.id,
                    model.personalCardType,
                    eventData
                )
            )
            return@withContext Result.success(null)
        }

        // 로그인 상태 처리
        model.id?.let { id ->
            val key = repository.buildPersonalItemKey(model.personalCardType.name, id)
            // The entry with the later request time decides, as on the shown card; a tie goes to
            // the local one. A card with no entry in either map counts as not wished.
            val currentWishState = listOfNotNull(
                key?.let { repository.getLocalPersonalItemsFlow().value[it] }?.wishItem,
                key?.let { repository.getRemotePersonalItemsFlow().value[it] }?.wishItem
            ).maxByOrNull { it.requestTime }?.isWished ?: false

            // 요청 전에 찜 상태를 먼저 반영
            repository.updateWishState(model, !currentWishState)

            val body = SetPersonalDataBody(
                model.personalCardType.name,
                id,
                model.sourceType
            )

            // The current state decides the request: an already wished card is deleted, otherwise
            // it is set. Errors come back as failed Results.
            return@withContext if (currentWishState) {
                repository.deleteWish(model.personalCardType.name, id, eventData)
                    .mapCatching { R.string.wish_cancel_done }
            } else {
                repository.requestWish(body, eventData)
                    .mapCatching { R.string.wish_done }
            }
        }
        // Reached only when model.id is null, because every branch inside let returns.
        return@withContext Result.success(null)
    }
}
