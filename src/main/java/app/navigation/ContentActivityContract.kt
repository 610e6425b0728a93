/*
 * Maps a ContentActivityModel onto an intent for ContentsActivity. It returns the raw result code
 * and data unchanged, so it can back the launchers passed to Navigator.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.lornera.wadiz.view.contents.ContentsActivity

class ContentActivityContract : ActivityResultContract<ContentActivityModel, ActivityResult>() {
    override fun createIntent(context: Context, model: ContentActivityModel): Intent {
        return Intent(context, ContentsActivity::class.java).apply {
            putExtra("url", model.url)
            // The title extra is written only when a title is set, so the receiver finds it absent
            // rather than null.
            model.title?.let { title -> putExtra("exhibitionTitle", title) }
            putExtra("autoClose", model.autoClose)
            putExtra("showHome", model.showHome)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
