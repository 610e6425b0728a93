package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The Android host's part of a run under Robolectric, and nothing of the program's own: it resolves
 * intents against the manifest, creates each activity the program starts and drives its lifecycle
 * as the system would, and reads what the resumed screen shows (view texts and Compose texts).
 */
class AppHost {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<Activity>()
    /** Each activity started for a result, with the activity that asked and the intent it asked with. */
    private val resultTo = mutableMapOf<Activity, Pair<Activity, Intent>>()
    /** The intent a stopped singleTask activity brought to front gets once it is started again, before it resumes. */
    private val newIntents = mutableMapOf<Activity, Intent>()

    /** As an install that grants every permission the manifest asks for (adb install -g). */
    fun grantRequestedPermissions() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*(info.requestedPermissions ?: emptyArray()))
    }

    fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    /** Starts the intent's activity, then follows what the program does until the screen settles. */
    fun start(intent: Intent): Activity? {
        launch(intent)
        return settle()
    }

    /**
     * Runs the main looper (and its clock) and the program's background work, starting each
     * activity the program asks for and destroying the finished ones, until nothing has changed
     * for quietMillis.
     */
    fun settle(timeoutMillis: Long = 60_000, quietMillis: Long = 3_000): Activity? {
        val end = System.currentTimeMillis() + timeoutMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                // The same start as the host logged it for results: a request code of 0 or more asks for one.
                val caller = resumed()
                val request = caller?.let { generateSequence { shadowOf(it).nextStartedActivityForResult }.firstOrNull { it.intent === next } }
                val started = controllers.size
                launch(next)
                if (controllers.size > started && caller != null && (request?.requestCode ?: -1) >= 0) resultTo[controllers.last().get()] = caller to next
                quietSince = System.currentTimeMillis()
            }
            controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
                // As Android does: the result an activity finishes with goes back to the activity that asked for it.
                resultTo.remove(it.get())?.let { (caller, request) ->
                    if (!caller.isDestroyed) shadowOf(caller).receiveResult(request, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent)
                }
                if (stopped.remove(it.get())) it.destroy() else it.pause().stop().destroy()
                quietSince = System.currentTimeMillis()
            }
            resumed()?.takeIf { it in stopped }?.let { top ->
                stopped -= top
                controllers.last { it.get() === top }.restart().apply { newIntents.remove(top)?.let(::newIntent) }.resume().windowFocusChanged(true)
            }
        }
        return resumed()
    }

    /**
     * Runs the main looper and the program's background work as settle does, until done() holds: for a state that
     * background work brings (a server answer, a database or preference write), which no quiet time waits for.
     */
    fun await(what: String, timeoutMillis: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: ${resumed()?.let(::visibleTexts)}" }
            settle(quietMillis = 1)
        }
    }

    fun resumed(): Activity? = controllers.lastOrNull { !it.get().isFinishing }?.get()

    private fun launch(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return println("[host] no activity handles $intent")
        // A singleTask activity already in the task is brought to front: the activities above it finish and it gets
        // the intent in onNewIntent. (The program's one FLAG_ACTIVITY_CLEAR_TOP start, a shortcut's, is of singleTask
        // IntroActivity; its FLAG_ACTIVITY_NEW_TASK starts go to this same task.)
        val existing = controllers.lastOrNull { it.get().javaClass.name == name && !it.get().isFinishing }
        if (existing != null && app.packageManager.getActivityInfo(existing.get().componentName, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            controllers.drop(controllers.indexOf(existing) + 1).forEach { it.get().finish() }
            if (existing.get() in stopped) newIntents[existing.get()] = intent else existing.pause().newIntent(intent).resume()
            return
        }
        val previous = resumed()?.let { top -> controllers.last { it.get() === top } }
        previous?.pause()
        val next = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
        controllers += next
        // The window manager moves focus to the new activity's window (the resumed one) from the one it covers.
        previous?.windowFocusChanged(false)
        if (!next.get().isFinishing) next.windowFocusChanged(true)
        previous?.stop()?.also { stopped += it.get() }
    }

    /** The texts a user sees on the activity's window, in drawing order. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    /** The texts a user sees on a window (an activity's or a dialog's), in drawing order. */
    fun visibleTexts(window: View): List<String> {
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window)
        return texts.filter { it.isNotBlank() }
    }

    /** Taps the shown element with this text, as a user would; false when none is shown. */
    fun tap(activity: Activity, text: String): Boolean = tap(activity.window.decorView, text)

    /** Taps the shown element with this text on a window (an activity's or a dialog's); false when none is shown. */
    fun tap(window: View, text: String): Boolean {
        fun clickNode(node: SemanticsNode): Boolean {
            val shown = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            if (shown) {
                var target: SemanticsNode? = node
                while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
                target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
            }
            return node.children.any(::clickNode)
        }
        fun walk(view: View): Boolean {
            if (!view.isShown) return false
            if (view is TextView && view.text.toString() == text) {
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                if (target != null) return target.performClick()
            }
            if (view is ViewRootForTest && clickNode(view.semanticsOwner.unmergedRootSemanticsNode)) return true
            return view is ViewGroup && (0 until view.childCount).any { walk(view.getChildAt(it)) }
        }
        return walk(window)
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
