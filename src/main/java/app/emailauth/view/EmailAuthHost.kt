package app.emailauth.view

import app.countdown.TimerState
import app.events.EventHandler
import com.lornera.wadiz.view.common.emailauth.EmailAuthState
import ke.M_2
import ke.y_2

/**
 * Supplies the screen with timer state, the email address and side effects.
 */
interface EmailAuthHost : EventHandler{
    fun getStateFlow() : M_2<TimerState>
    fun getEmailAddress() : String
    fun getSideEffects() : y_2<EmailAuthState>
}
