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

/** The fragments shown in the main screen's container and their children, resumed ones only. */
internal fun MainActivity.resumedFragments(): List<Fragment> =
    supportFragmentManager.fragments.flatMap { listOf(it) + (if (it.isAdded) it.childFragmentManager.fragments else emptyList()) }
        .filter { it.isResumed }
