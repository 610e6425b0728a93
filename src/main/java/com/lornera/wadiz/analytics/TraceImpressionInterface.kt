package com.lornera.wadiz.analytics

import app.deeplink.CrashReporter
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
         * Default for impressionTimeMs, and also passed when building the timed impression stream.
         */
        const val IMPRESSION_TIME = 1000L
    }

    /**
     * [RecyclerView] 가시성 이슈 트래킹 대상
     */
    fun impressionView(): RecyclerView

    var impressionEventSubject: Hd.a_2<Long>
    var impressionSubject: Hd.d_2<Pair<Int, Int>>

    /**
     * [delay] 뒤에 [impressionEventSubject] 이벤트 생성
     * 이벤트를 구독하는 observeImpression 에서 retryImpression 실행
     */
    fun delayImpression(disposable: md.a_2, delay: Long = 500L) {
        // delay is in milliseconds.
        Fd.a_2.a(disposable, jd.p_2.x(delay, TimeUnit.MILLISECONDS)
            .e(TraceDisposeAction)
            .q(ld.a_2.a())
            .u({
                af.a_2.a.h("[TRACE] DELAY IMPRESSION $this $impressionEventSubject")
                // The event value is the current time in whole seconds.
                impressionEventSubject.e(System.currentTimeMillis() / 1000)
            }, {
                af.a_2.a.c(it)
            }))
    }

    /**
     * @return [Pair] first 뷰의 첫번째 아이템 position
     * second 뷰의 마지막 아이템 position
     */
    private fun findVisibleItemPositions(): Pair<Int, Int>? {
        // If impressionView() throws, no range is produced and callers skip the step.
        return runCatching {
            impressionView()
        }.getOrNull()?.getVisibleRange()
    }

    /**
     *
     * 생성한 이벤트를 구독하는 [impressionEventSubject] 동작에 의해서 retry 후 visible item range 발행
     * [TracerInterface.getImpressionTimeMs] 만큼 대기 후 visible item range 트래킹
     */
    fun observeImpression(disposable: md.a_2, tracer: TracerInterface, impressionTimeMs: Long = IMPRESSION_TIME) {
        //retry 에 의해서 발행
        impressionSubject = Hd.b_2.o0()
        // Each call adds another scroll listener and replaces impressionSubject.
        impressionView().n(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //non-scroll state
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    findVisibleItemPositions()?.apply {
                        impressionSubject.e(this)
                    }
                }
            }
        })

        //이벤트 발생 시 retry
        impressionEventSubject
            .t()
            .N(ld.a_2.a())
            .Y({
                af.a_2.a.h("[TRACE] OBSERVE EVENT $this $impressionEventSubject")
                retryImpression()
            }, {
                af.a_2.a.c(it)
            }).also {
                Fd.a_2.a(disposable, it)
            }

        //impression 시간 데이터 받아서 리스트의 visible item range 를 트래킹
        tracer.getImpressionTimeMs()
            .z()
            .Q(IMPRESSION_TIME)
            .c0(Gd.a_2.c())
            .A {
                impressionSubject
                    .p(it, TimeUnit.MILLISECONDS)
            }
            .Y({
                af.a_2.a.a("[TRACE] IMPRESSION $it")
                val traceModels = mutableListOf<TraceModel>()
                // Both ends are inclusive; if first is greater than second, nothing is collected.
                for (position in it.first..it.second) {
                    try {
                        // A null result skips this position.
                        impressionView().h0(position)?.let { viewHolder ->
                            if (viewHolder is TraceProvider) {
                                af.a_2.a.a("[TRACE] IMPRESSION HOLDER $viewHolder")
                                traceModels.addAll(viewHolder.getTraces())
                            }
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
                        CrashReporter.report(e)
                    }
                }
                // Traces are sent only after the whole range has been collected.
                traceModels.forEach {
                    tracer.tracking(it)
                }
            }, {
                af.a_2.a.b(it.toString())
            }).also {
                Fd.a_2.a(disposable, it)
            }
    }

    /**
     * (0, 0) 발행 후 현재 visible item range 다시 발행
     */
    fun retryImpression() {
        af.a_2.a.a("[TRACE] RETRY IMPRESSION")
        // With no visible range, nothing is published, not even (0, 0).
        findVisibleItemPositions()?.run {
            impressionSubject.apply {
                e(Pair(0, 0))
                e(this@run)
            }
        }
    }
}
