/*
 * Tracks which list items stayed visible long enough. When the list stops scrolling or a retry is
 * requested, the visible position range goes into impressionSubject. After a quiet period, the
 * trace models of the view holders in that range are sent to the tracer. observeImpression creates
 * impressionSubject, so it must run before retryImpression, and delayImpression requests a later
 * retry through impressionEventSubject. All subscriptions go into the caller's
 * CompositeDisposable.
 */
package com.lornera.wadiz.analytics

import app.deeplink.CrashReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import app.ext.TraceDisposeAction
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.ext.getVisibleRange
import com.lornera.wadiz.ext.isItemVisible
import share.widget.TraceHistory
import share.widget.TraceProvider
import java.util.concurrent.TimeUnit

interface TraceImpressionInterface {
    companion object {
        /**
         * Default wait in milliseconds before a visible range counts, also used when the tracer's
         * own value fails.
         */
        const val IMPRESSION_TIME = 1000L
    }

    /**
     * [RecyclerView] 가시성 이슈 트래킹 대상
     */
    fun impressionView(): RecyclerView

    var impressionEventSubject: BehaviorSubject<Long>
    var impressionSubject: Subject<Pair<Int, Int>>

    /**
     * [delay] 뒤에 [impressionEventSubject] 이벤트 생성
     * 이벤트를 구독하는 observeImpression 에서 retryImpression 실행
     */
    fun delayImpression(disposable: CompositeDisposable, delay: Long = 500L) {
        disposable.add(Single.timer(delay, TimeUnit.MILLISECONDS)
            .doOnDispose(TraceDisposeAction)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.i("[TRACE] DELAY IMPRESSION $this $impressionEventSubject")
                // The value is the current time in whole seconds, and observeImpression ignores
                // repeats, so two delays ending in the same second cause a single retry.
                impressionEventSubject.onNext(System.currentTimeMillis() / 1000)
            }, {
                Timber.e(it)
            }))
    }

    /**
     * @return [Pair] first 뷰의 첫번째 아이템 position
     * second 뷰의 마지막 아이템 position
     */
    private fun findVisibleItemPositions(): Pair<Int, Int>? {
        // If impressionView throws, this yields null and callers emit nothing.
        return runCatching {
            impressionView()
        }.getOrNull()?.getVisibleRange()
    }

    /**
     *
     * 생성한 이벤트를 구독하는 [impressionEventSubject] 동작에 의해서 retry 후 visible item range 발행
     * [TracerInterface.getImpressionTimeMs] 만큼 대기 후 visible item range 트래킹
     */
    fun observeImpression(disposable: CompositeDisposable, tracer: TracerInterface, impressionTimeMs: Long = IMPRESSION_TIME) {
        //retry 에 의해서 발행
        impressionSubject = PublishSubject.create()
        impressionView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //non-scroll state
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    findVisibleItemPositions()?.apply {
                        impressionSubject.onNext(this)
                    }
                }
            }
        })

        //이벤트 발생 시 retry
        impressionEventSubject
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // As a BehaviorSubject it replays its last value to this subscription, so a retry
                // can run right after subscribing if a delay already fired.
                Timber.i("[TRACE] OBSERVE EVENT $this $impressionEventSubject")
                retryImpression()
            }, {
                Timber.e(it)
            }).also {
                disposable.add(it)
            }

        //impression 시간 데이터 받아서 리스트의 visible item range 를 트래킹
        tracer.getImpressionTimeMs()
            .toObservable()
            .onErrorReturnItem(IMPRESSION_TIME)
            .subscribeOn(Schedulers.io())
            .switchMap {
                // The lookup runs when the wait time arrives, after impressionSubject was replaced
                // above. Debounce passes a range only when no newer one follows within that many
                // milliseconds, so quick successive scroll stops report just the last range.
                impressionSubject
                    .debounce(it, TimeUnit.MILLISECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("[TRACE] IMPRESSION $it")
                val traceModels = mutableListOf<TraceModel>()
                // The range includes both ends.
                for (position in it.first..it.second) {
                    // Each position is guarded on its own, so a failing holder is reported to
                    // CrashReporter and the rest are still checked.
                    try {
                        impressionView().findViewHolderForAdapterPosition(position)?.let { viewHolder ->
                            if (viewHolder is TraceProvider) {
                                Timber.d("[TRACE] IMPRESSION HOLDER $viewHolder")
                                traceModels.addAll(viewHolder.getTraces())
                            }
                            // A holder may implement both interfaces and contribute both sets of
                            // traces.
                            if (viewHolder is TraceHistory) {
                                //트랙을 가지고 있는데, 50% 이상 보여지지 않았다면 보내지 않음
                                if (!viewHolder.hasTraces() || impressionView().isItemVisible(viewHolder.itemView, 50)) {
                                    viewHolder.getTracesForPosition(position)?.also {
                                        traceModels.addAll(it)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        CrashReporter.recordException(e)
                    }
                }
                // Traces are sent only after the whole range has been collected.
                traceModels.forEach {
                    tracer.tracking(it)
                }
            }, {
                Timber.d(it.toString())
            }).also {
                disposable.add(it)
            }
    }

    /**
     * (0, 0) 발행 후 현재 visible item range 다시 발행
     */
    fun retryImpression() {
        Timber.d("[TRACE] RETRY IMPRESSION")
        findVisibleItemPositions()?.run {
            impressionSubject.apply {
                // Both ranges arrive back to back, so the debounce drops (0, 0) and only the
                // current range is tracked.
                onNext(Pair(0, 0))
                onNext(this@run)
            }
        }
    }
}
