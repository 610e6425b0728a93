/*
 * Toggles the wish state of a recently viewed card through the view model, shows any returned
 * toast resource on the main thread, then logs a click event labelled with the card type.
 */
package com.lornera.wadiz.view.recent

import com.lornera.wadiz.model.card.WishCommonCard
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClickWishCoroutine(
    private val card: WishCommonCard,
    private val model: RecentProjectDialogViewModel
) {
    suspend operator fun invoke() {
        // Read before the use case runs, so the event names the action taken; a missing flow
        // counts as not wished.
        val isWished = card.isWishFlow?.value ?: false
        model.clickWishUseCase(card, PersonalEventData("", "나의활동", ""))
            .onFailure { return }
            .onSuccess {
                withContext(Dispatchers.Main) {
                    // A null result shows no toast.
                    it?.let { model.showToastResource(it, true) }
                }

                // Any type other than STORE or FUNDING gets the third label.
                val cardType = when (card.personalCardType) {
                    PersonalCardType.STORE -> "스토어"
                    PersonalCardType.FUNDING -> "펀딩"
                    else -> "프리오더"
                }
                model.trackClick(
                    tag = "나의활동_최근본_상품카드_${cardType}",
                    eventd6 = if (isWished) "찜하기_취소" else "찜하기_추가",
                )
            }

    }
}
