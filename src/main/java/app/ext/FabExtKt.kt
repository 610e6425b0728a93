package app.ext

import com.google.android.material.floatingactionbutton.FloatingActionButton

/** Hides the button (with the FAB's own animation) when [hide] is true, shows it otherwise. */
fun FloatingActionButton.setHide(hide: Boolean) {
    if (hide) hide() else show()
}
