package header

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.EventHandler
import com.lornera.wadiz.model.rewards.FilterEndYn
import com.lornera.wadiz.model.rewards.FilterOrder

/**
 * What a service home's header reads and drives: the sort order, the end-status filter and the
 * delivery check it shows, and the events its options send (onEvent).
 */
interface HeaderControlHost : EventHandler {
    fun getOrder(): LiveData<FilterOrder>

    fun isDeliveryChecked(): MutableLiveData<Boolean>

    fun getEndYn(): LiveData<FilterEndYn>
}
