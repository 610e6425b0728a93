/*
 * Launch operations for a browser, the content screen and permission requests, implemented by
 * BrowserNavigator over a Context.
 */
package app.navigation

import androidx.activity.result.ActivityResultLauncher

interface Navigator {
    fun openUrl(url: String)

    fun openUrlForResult(url: String, activityResult: ActivityResultLauncher<ContentActivityModel>)

    /**
     * activityForResult Load
     */
    fun openContentForResult(model: ContentActivityModel, activityResult: ActivityResultLauncher<ContentActivityModel>)

    fun requestPermissions(activityResult: ActivityResultLauncher<Array<String>>)
}
