/*
 * Turns refresh calls into list loads. Each call emits on a subject, moves to the IO scheduler and
 * subscribes to a new source from the subclass. switchMap drops a load still running when a newer
 * refresh arrives. A PublishSubject replays nothing, so a refresh made before anyone subscribes
 * loads nothing.
 */
package app.comingsoon

import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo

abstract class ComingSoonPresenter : ComingSoonContract {
    /**
     * Serialized so that refresh can be called from several threads.
     */
    private val refreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    abstract fun createComingSoonSource(): Observable<List<ComingSoonInfo>>

    final override val comingSoonList: Observable<List<ComingSoonInfo>>

    init {
        // Each refresh signal triggers a new load of the coming-soon list
        comingSoonList = refreshSubject.observeOn(Schedulers.io()).switchMap { createComingSoonSource() }
    }

    override fun refresh() {
        refreshSubject.onNext(Unit)
    }

}
