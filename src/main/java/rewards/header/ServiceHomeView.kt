/*
 * Defines the host that a service home screen observes. It exposes the UI state flow, the
 * filter-open flag, the sort order, the delivery check, the end filter and banners as observable
 * holders. Wish actions cover cards of type CARD_MODEL.
 */
package rewards.header

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.rewards.FilterEndYn
import com.lornera.wadiz.model.rewards.FilterOrder
import com.lornera.wadiz.view.main.rewards.ServiceHomeUIState
import header.HeaderControlHost
import kotlinx.coroutines.flow.StateFlow
import app.ui.wish.WishCardActions

interface ServiceHomeView<CARD_MODEL : Any>
    : HeaderControlHost, WishCardActions<CARD_MODEL> {
    fun getUiState(): StateFlow<ServiceHomeUIState>

    /**
     * This is MutableLiveData, so callers can write the flag as well as observe it.
     */
    fun isFilterOpen(): MutableLiveData<Boolean>

    override fun getOrder(): LiveData<FilterOrder>

    override fun isDeliveryChecked(): MutableLiveData<Boolean>

    override fun getEndYn(): LiveData<FilterEndYn>

    val sydaTraBanners: MutableLiveData<List<SydaTraBanner>>
}
