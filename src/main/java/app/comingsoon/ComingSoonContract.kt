package app.comingsoon

import io.reactivex.rxjava3.core.Observable
import app.listener.ComingSoonListener
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo

interface ComingSoonContract : ComingSoonListener {
    fun refresh()

    /**
     * Emits the lists that are loaded in response to refresh() calls.
     */
    val comingSoonList: Observable<List<ComingSoonInfo>>
}
