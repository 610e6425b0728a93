/*
 * Declares what an email-auth host exposes beyond event handling: timer state, the email address
 * and a writable UI state flow.
 */
package app.emailauth.view

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.countdown.TimerState
import app.events.EventHandler
import com.lornera.wadiz.view.common.emailauth.EmailAuthState

interface EmailAuthHost : EventHandler{
    val stateFlow : StateFlow<TimerState>
    val emailAddress : String
    val uiState : MutableStateFlow<EmailAuthState>
}
