/*
 * Runs a countdown on the given scope and publishes each second's remaining count through a
 * read-only state flow. A new start waits for the previous run to finish cancelling before
 * counting. Each run resets the state to empty when it ends, and fires the callback only after a
 * natural finish.
 */
package app.countdown

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class TimerUseCase(
    private val timerScope: CoroutineScope,
) {
    private var mutableState = MutableStateFlow(TimerState())
    val publicState: StateFlow<TimerState> = mutableState

    private var job: Job? = null

    fun startTimer(totalSeconds: Int, completedCallback: () -> Unit) {
        val previousJob = job
        job = timerScope.launch {
            // Joining inside the new coroutine lets the old run's reset emit before the new count
            // begins.
            previousJob?.cancelAndJoin()
            initTimer(totalSeconds).onCompletion { e ->
                mutableState.emit(TimerState())
                // Only a normal completion (not cancellation or failure) reports back
                if (e == null) completedCallback()
            }.collect { mutableState.emit(it) }
        }
    }

    /**
     * Clearing job means a later start has no previous run to join.
     */
    fun cancelTimer() {
        job?.cancel()
        job = null
    }

    /**
     * For 3 this emits 3, then 2, 1 and 0, each after a one-second delay; conflate keeps only the
     * newest value if the collector lags.
     */
    private fun initTimer(totalSeconds: Int): Flow<TimerState> {
        // Emits totalSeconds first, then counts down to 0 with one-second steps
        val countdownFlow =
            (totalSeconds - 1 downTo 0).asFlow()
                .onEach { delay(1000L) }
                .onStart { emit(totalSeconds) }
                .conflate()

        return countdownFlow.transform { remaining ->
            emit(TimerState(remainingSeconds = remaining))
        }
    }
}
