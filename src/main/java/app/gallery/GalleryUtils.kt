/*
 * Helpers for the image gallery: listing stored images through MediaStore and building the grid
 * spacing decoration.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.decoration.GridSpacingDecoration
import app.ui.ext.dpToPx
import java.io.File

object GalleryUtils {

    // File URIs of all images on external storage, newest first
    fun getImageUris(context: Context): List<Uri> {
        val columns = listOf(MediaStore.Images.ImageColumns.DATA)
        val query = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            columns.toTypedArray(), null, null,
            "_id DESC"
        )
        val uris = arrayListOf<Uri>()
        try {
            // A null cursor leaves the list empty.
            query?.apply {
                while (moveToNext()) {
                    // Each row's DATA column holds a file path, wrapped as a file Uri in cursor
                    // order.
                    uris.add(Uri.fromFile(File(getString(getColumnIndex(columns[0])))))
                }
            }
        } finally {
            // Closes the cursor even if reading a row throws.
            query?.close()
        }
        return uris
    }

    fun getGridSpacing(context: Context): GridSpacingDecoration {
        return GridSpacingDecoration(3, context.dpToPx(2), context.dpToPx(2), false)
    }
}
