package app.helpdesk

import kotlinx.coroutines.flow.StateFlow
import io.reactivex.rxjava3.subjects.Subject
import android.content.Context
import zendesk.android.Zendesk

interface Helpdesk {
    val countSubject: Subject<Int>
    val countFlow: StateFlow<Int>
    /**
     * Passing null for successCallback means the caller is not told when initialization succeeds.
     */
    fun initHelpdesk(context: Context, successCallback: ((Zendesk) -> Unit)? = null)
    fun show(context: Context)
}
