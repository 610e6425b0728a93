/*
 * Mirrors the repository's local and remote personal-item maps into a card's wish and notification
 * flags. For each of the two fields, the entry with the later request time wins. The result is
 * written into the card's own flows when they are mutable.
 */
package app.personal

import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.base.SuspendItemHandler
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class GetPersonalItemUseCase(
    private val repository: PersonalRepository
) : SuspendItemHandler {

    /**
     * Builds a new flow for each card; consecutive PersonalItem values that are equal are dropped.
     */
    private val personalItemFlowByCard: (BasePersonalCardInterface) -> Flow<PersonalItem> = { model ->
        combine(
            repository.getLocalPersonalItemsFlow(),
            repository.getRemotePersonalItemsFlow()
        ) { userItems, serverItems ->
            val key = repository.buildPersonalItemKey(model.personalCardType.name, model.id)
            // A null key reads neither map, so both flags become false.
            val userItem = key?.let { userItems[it] }
            val serverItem = key?.let { serverItems[it] }

            // 요청 시각이 더 최근인 쪽의 항목을 사용
            PersonalItem(
                wishItem = if (isUserItemNewer(
                        userItem?.wishItem?.requestTime,
                        serverItem?.wishItem?.requestTime
                    )
                ) userItem?.wishItem else serverItem?.wishItem,

                notiItem = if (isUserItemNewer(
                        userItem?.notiItem?.requestTime,
                        serverItem?.notiItem?.requestTime
                    )
                ) userItem?.notiItem else serverItem?.notiItem
            )
        }.distinctUntilChanged()
    }

    /**
     * Ties go to the local item: 1000 against 1000 gives true, 900 against 1000 gives false, and a
     * null local time always gives false.
     */
    private fun isUserItemNewer(
        userItemRequestTime: Long?,
        serverItemRequestTime: Long?
    ): Boolean = userItemRequestTime != null &&
            (serverItemRequestTime == null || userItemRequestTime >= serverItemRequestTime)

    override suspend fun <T> handleItem(item: T) {
        when (item) {
            is BasePersonalCardInterface -> {
                // The combined StateFlows never complete, so this call suspends until the caller's
                // coroutine is cancelled.
                personalItemFlowByCard(item).collectLatest { personalItem ->
                    (item.isWishFlow as? MutableStateFlow<Boolean>)?.value = personalItem?.wishItem?.isWished ?: false
                    (item.isNotificationFlow as? MutableStateFlow<Boolean>)?.value =
                        personalItem?.notiItem?.isNotificationRequested ?: false
                }
            }
        }
    }
}
