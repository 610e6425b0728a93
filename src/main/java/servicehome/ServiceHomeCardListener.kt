package servicehome

import androidx.lifecycle.LiveData
import com.lornera.wadiz.model.rewards.FilterEndYn
import com.lornera.wadiz.model.rewards.FilterOrder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What a service home's card list reads from its view model: the end-status filter and the sort
 * order the list is fetched with, and whether the user is logged in (for the wish buttons).
 */
interface ServiceHomeCardListener<CARD_MODEL> {
    fun getEndYn(): LiveData<FilterEndYn>

    fun getOrder(): LiveData<FilterOrder>

    fun isLoginFlow(): MutableStateFlow<Boolean>
}
