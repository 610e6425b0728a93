package jobs.startup

import android.app.Activity
import start.AppHost

private const val INTRO = "com.lornera.wadiz.view.intro.IntroActivity"

/** The program started from its launcher, past the first start's onboarding (its Home link), as StartTest takes it. */
fun AppHost.startToMain(): Activity {
    grantRequestedPermissions()
    var screen = start(launcherIntent())
    val end = System.currentTimeMillis() + 120_000
    while (screen?.javaClass?.name == INTRO && System.currentTimeMillis() < end) {
        tap(screen!!, app.getString(com.lornera.wadiz.R.string.home))
        screen = settle()
    }
    return screen!!
}
