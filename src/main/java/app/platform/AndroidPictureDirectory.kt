/*
 * Supplies the app-specific external Pictures directory, or null when external storage is
 * unavailable.
 */
package app.platform

import android.content.Context
import android.os.Environment

import java.io.File

class AndroidPictureDirectory(
    private val context: Context
) : PictureDirectory {
    override val picturesDir: File?
        get() {
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }
}
