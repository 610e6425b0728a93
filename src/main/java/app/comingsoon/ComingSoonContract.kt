package app.comingsoon

import app.listener.ComingSoonListener
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo
import jd.Observable

interface ComingSoonContract : ComingSoonListener {
    fun refresh()

    /**
     * Emits the lists that are loaded in response to refresh() calls.
     */
    val comingSoonList: Observable<List<ComingSoonInfo>>
}
