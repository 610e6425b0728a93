package app.helpdesk

import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import android.app.Activity
import android.content.Context
import android.graphics.Color
import zendesk.android.Zendesk
import zendesk.android.events.ZendeskEvent
import zendesk.android.messaging.MessagingOptions
import zendesk.android.messaging.ThemeColors

object ZendeskHelpdesk : Helpdesk {

    override val countSubject: Subject<Int> = BehaviorSubject.createDefault(0).toSerialized()
    private val countState: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * This is the same object as countState, so every setCount value reaches readers of countFlow.
     */
    override val countFlow: StateFlow<Int> = countState

    /**
     * The event handler is registered first, and successCallback runs only after it.
     */
    private fun onInitialized(successCallback: ((Zendesk) -> Unit)?, item: Zendesk) {
        Zendesk.instance.addEventListener {
            onEvent(it)
        }
        successCallback?.invoke(item)
    }

    /**
     * Only unread-count events carry a count. Every other event type is ignored.
     */
    private fun onEvent(event: ZendeskEvent) {
        if (event is ZendeskEvent.UnreadMessageCountChanged) {
            setCount(event.currentUnreadCount)
        }
    }

    private fun onInitError(error: Throwable) {
        Timber.d("zendesk IntegrationApplication Initialization failed $error")
    }

    override fun initHelpdesk(context: Context, successCallback: ((Zendesk) -> Unit)?) {
        val theme =
            ThemeColors(Color.BLACK, Color.BLACK)
        val options = MessagingOptions(
            themeOptions = theme
        )

        Zendesk.initialize(
            context,
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL3dhZGl6NjI1Ni56ZW5kZXNrLmNvbS9tb2JpbGVfc2RrX2FwaS9zZXR0aW5ncy8wMUhBTllIMUUxWTZNMEtUWVhUME05UjQzWS5qc29uIn0=",
            { onInitialized(successCallback, it) },
            { onInitError(it) },
            options
        )
    }

    override fun show(context: Context) {
        Timber.d("[ZENDESK] SHOW")
        // Only the non-Activity path catches and logs exceptions; with an Activity they propagate
        // to the caller.
        if (context is Activity) {
            Zendesk.instance.messaging.showMessaging(context)
        } else {
            try {
                Zendesk.instance.messaging.showMessaging(context)
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }

    /**
     * Both outputs get the same count, so countSubject and countFlow observers stay in step.
     */
    fun setCount(count: Int) {
        countSubject.onNext(count)
        countState.value = count
    }
}
