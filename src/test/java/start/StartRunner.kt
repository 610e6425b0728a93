package start

import android.content.Intent
import android.net.Uri
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import standin.server.StandInServer
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the program from its launcher, or from the intent given by
 * -Dstart.url (data), -Dstart.action and -Dstart.extras (key=value;...), taps the texts in
 * -Dstart.tap (comma-separated) as a user would, then prints what the resumed screen shows and
 * writes it to target/start-screen.png. Run by name (mvn -Dtest=StartRunner test): its name is
 * outside surefire's default test patterns, so a plain mvn test leaves it out.
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartRunner {

    companion object {
        /** The servers the app calls, on this machine (README, "Server stand-in"), before the application starts. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            StandInServer.start()
        }
    }

    private fun property(name: String) = System.getProperty(name)?.takeIf { it.isNotEmpty() && it != "true" }

    @Test
    fun run() {
        val host = AppHost()
        host.grantRequestedPermissions()
        val url = property("start.url")
        val intent = if (url == null && property("start.action") == null) host.launcherIntent() else
            Intent(property("start.action") ?: Intent.ACTION_VIEW, url?.let(Uri::parse)).setPackage(host.app.packageName)
        property("start.extras")?.split(';')?.map { it.split('=', limit = 2) }?.forEach { intent.putExtra(it[0], it.getOrElse(1) { "" }) }

        var screen = host.start(intent)
        property("start.tap")?.split(',')?.forEach { text ->
            // Waits (up to 20 settles) for the text to be shown, as a user waits for a screen to load.
            var tapped = false
            repeat(20) {
                val shown = screen ?: return@repeat
                if (!tapped) {
                    tapped = host.tap(shown, text)
                    screen = host.settle()
                }
            }
            println("[start] tap \"$text\": ${if (tapped) "done" else "not shown"}")
        }

        val shown = screen ?: return println("[start] no activity is resumed")
        println("[start] resumed: ${shown.javaClass.name}")
        host.visibleTexts(shown).forEach { println("[start]   $it") }
        val png = File("target/start-screen.png")
        host.screenshot(shown, png)
        println("[start] screen written to ${png.absolutePath}")
    }
}
