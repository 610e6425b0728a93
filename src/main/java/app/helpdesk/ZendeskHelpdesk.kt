package app.helpdesk

import Hd.d_2
import android.app.Activity
import android.content.Context
import android.graphics.Color
import cf.c_2
import ke.M_2
import ke.O_2
import ke.y_2

object ZendeskHelpdesk : Helpdesk {

    override val countSubject: d_2<Int> = Hd.a_2.p0(0).m0()
    private val countState: y_2<Int> = O_2.a(0)
    /**
     * This is the same object as countState, so every setCount value reaches readers of countFlow.
     */
    override val countFlow: M_2<Int> = countState

    /**
     * The event handler is registered first, and successCallback runs only after it.
     */
    private fun onInitialized(successCallback: ((c_2) -> Unit)?, item: c_2) {
        c_2.a().f {
            onEvent(it)
        }
        successCallback?.invoke(item)
    }

    /**
     * Only b_2 events carry a count. Every other event type is ignored.
     */
    private fun onEvent(event: df.a_2) {
        if (event is df.a_2.b_2) {
            setCount(event.a())
        }
    }

    private fun onInitError(th: Throwable) {
        af.a_2.b("zendesk IntegrationApplication Initialization failed $th")
    }

    override fun initHelpdesk(context: Context, successCallback: ((c_2) -> Unit)?) {
        val theme =
            vf.e_2(Color.BLACK, Color.BLACK)
        val options = Qf.a_2(
            themeOptions = theme
        )

        c_2.c(
            context,
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL3dhZGl6NjI1Ni56ZW5kZXNrLmNvbS9tb2JpbGVfc2RrX2FwaS9zZXR0aW5ncy8wMUhBTllIMUUxWTZNMEtUWVhUME05UjQzWS5qc29uIn0=",
            { onInitialized(successCallback, it) },
            { onInitError(it) },
            options
        )
    }

    override fun show(context: Context) {
        af.a_2.a("[ZENDESK] SHOW")
        // Only the non-Activity path catches and logs exceptions; with an Activity they propagate
        // to the caller.
        if (context is Activity) {
            c_2.a().g().a(context)
        } else {
            try {
                c_2.a().g().a(context)
            } catch (exception: Exception) {
                af.a_2.c(exception)
            }
        }
    }

    /**
     * Both outputs get the same count, so countSubject and countFlow observers stay in step.
     */
    fun setCount(count: Int) {
        countSubject.e(count)
        countState.setValue(count)
    }
}
