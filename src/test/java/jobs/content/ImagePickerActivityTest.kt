/*
 * Fills the media store with two PNG rows, opens ImagePickerActivity by a plain explicit intent,
 * taps the first gallery cell and then the confirm button, and checks what the activity hands
 * back. Data goes from the content resolver into the picker's RecyclerView, shows up on screen as
 * the selection count, and ends in the STARTUP_SELECTED_PREVIEWS string array of the result
 * intent.
 */
package jobs.content

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.R
import com.lornera.wadiz.view.gallery.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner

/** ImagePickerActivity: the IR upload's picker of gallery images, opened by its plain intent (IrUploadFragment.openImagePicker). */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ImagePickerActivityTest {

    @Test
    fun pickedImageComesBackToTheCaller() {
        val host = AppHost()
        host.grantRequestedPermissions()
        // The device's gallery: two images in the media store.
        listOf("a.png", "b.png").forEach {
            host.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, it)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
            })
        }
        val screen = host.start(Intent(host.app, ImagePickerActivity::class.java))!!
        val list = screen.findViewById<RecyclerView>(R.id.gallery_list)
        // childCount counts the cells laid out, so 2 means both inserted images were loaded and
        // bound.
        assertEquals(2, list.childCount)
        list.getChildAt(0).performClick()
        host.settle()
        // After one tap the screen shows the text 1 for the single pick.
        assertTrue("1" in host.visibleTexts(screen))
        assertTrue(host.tap(screen, host.app.getString(R.string.confirm)))
        host.settle()

        // The picker finishes itself with RESULT_OK; the activity's shadow exposes the result code
        // and the intent it set.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The first cell is the newest image, b.png; its file comes back.
        val picked = shadowOf(screen).resultIntent.getStringArrayExtra("STARTUP_SELECTED_PREVIEWS")!!.single()
        // The picked string is the failure message; it must be a file: URI whose last path segment
        // starts with b.
        assertTrue(picked, picked.startsWith("file:") && Uri.parse(picked).lastPathSegment!!.startsWith("b"))
    }
}
