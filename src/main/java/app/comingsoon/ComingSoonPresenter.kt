package app.comingsoon

import Gd.a_2
import Hd.Subject
import Hd.b_2
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo
import jd.Observable

abstract class ComingSoonPresenter : ComingSoonContract {
    /**
     * Serialized so that refresh() can be called from several threads without overlapping onNext
     * calls.
     */
    private val refreshSubject: Subject<Unit> = b_2.o0<Unit>().toSerialized()

    /**
     * Called once for each refresh signal.
     */
    abstract fun createComingSoonSource(): Observable<List<ComingSoonInfo>>

    override val comingSoonList: Observable<List<ComingSoonInfo>>

    init {
        // Each refresh signal triggers a new load of the coming-soon list
        comingSoonList = refreshSubject.N(a_2.c()).A { createComingSoonSource() }
    }

    override fun refresh() {
        refreshSubject.onNext(Unit)
    }

}
