package jobs.startup

import android.app.Activity
import start.AppHost

private const val INTRO = "com.lornera.wadiz.view.intro.IntroActivity"

/** The program started from its launcher, past the first start's onboarding (its Home link), as StartTest takes it. */
fun AppHost.startToMain(): Activity {
    grantRequestedPermissions()
    // A fresh process: the data manager singleton outlives one test's application in this JVM.
    com.lornera.wadiz.data.DataManagerImpl.getInstance(app).isAppLaunched = false
    var screen = start(launcherIntent())
    val end = System.currentTimeMillis() + 120_000
    while (screen?.javaClass?.name == INTRO && System.currentTimeMillis() < end) {
        tap(screen!!, app.getString(com.lornera.wadiz.R.string.home))
        screen = settle()
    }
    return screen!!
}

/** Signs in as the stand-in's maker the way the sign-in screen's view model does (LoginNewViewModel.saveLoginResult). */
fun AppHost.signInAsMaker() {
    grantRequestedPermissions()
    val dataManager = com.lornera.wadiz.data.DataManagerImpl.getInstance(app)
    val response = dataManager.login("maker@fundhub.example", "maker-pass-1").blockingGet()
    check(response.isSuccess) { response.returnMsg.toString() }
    dataManager.saveAuthKey(response.authKey)
    dataManager.setResponseLogin(response)
}
