/*
 * Builds the intent that opens LogInActivity from a LoginActivityModel and passes the result code
 * and data back unchanged as an ActivityResult.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.lornera.wadiz.view.login.LogInActivity

class LogInActivityContract : ActivityResultContract<LoginActivityModel, ActivityResult>() {
    override fun createIntent(context: Context, model: LoginActivityModel): Intent {
        return Intent(context, LogInActivity::class.java).apply {
            putExtra("BUNDLE_TYPE_CAMPAIGN", model.fragment)
            // The return-URL extra is written only when returnURL is non-null.
            model.returnURL?.let { url -> putExtra("WADIZ_RETURN_URL", url) }
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
