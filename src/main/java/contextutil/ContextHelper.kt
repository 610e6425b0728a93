package contextutil

import android.content.Context

class ContextHelper {

    companion object {
        /**
         * No-op: calling it with any Context has no effect.
         */
        fun prepare(context: Context) {
            // Does nothing.
        }
    }
}
