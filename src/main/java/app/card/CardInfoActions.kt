package app.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.model.card.WishCommonCard
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The card-list state a search result screen shares with its cards: whether the list is hidden,
 * the page shown, whether a card is selected, and the wish (heart) click on a card.
 */
interface CardInfoActions {
    val hiddenFlag: LiveData<Boolean>
    val pageIndex: MutableLiveData<Int>
    val selectedState: MutableStateFlow<Boolean>
    fun clickWished(item: WishCommonCard?)
}
