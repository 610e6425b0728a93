package jobs.main

import android.app.Activity
import androidx.fragment.app.Fragment
import com.lornera.wadiz.R
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.data.DataManagerImpl
import start.AppHost

/** StartTest's path to the main screen (launcher, the onboarding's Home link), and what the main-screen tests read. */
internal fun AppHost.startAtHome(): MainActivity {
    grantRequestedPermissions()
    // Each test is a new process: a main screen left open by an earlier test in this JVM keeps the app's
    // in-memory "launched" flag set, and the intro would then just finish.
    DataManagerImpl.getInstance().isAppLaunched = false
    var screen: Activity? = start(launcherIntent())
    while (screen != null && screen !is MainActivity) {
        tap(screen, app.getString(R.string.home))
        screen = settle()
    }
    return screen as MainActivity
}

/** The resumed fragments of the main screen, with their children at any depth. */
internal fun MainActivity.resumedFragments(): List<Fragment> {
    fun tree(f: Fragment): List<Fragment> = listOf(f) + (if (f.isAdded) f.childFragmentManager.fragments.flatMap(::tree) else emptyList())
    return supportFragmentManager.fragments.flatMap(::tree).filter { it.isResumed }
}
