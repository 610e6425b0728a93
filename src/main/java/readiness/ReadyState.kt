package readiness

import com.google.firebase.FirebaseApp

/** Whether Firebase has been initialised in this process (FirebaseManager.isFirebaseReady). */
object ReadyState {
    fun isReady(): Boolean = try {
        FirebaseApp.getInstance()
        true
    } catch (e: IllegalStateException) {
        false
    }
}
