/*
 * Supplies the gallery title by reading a string resource through the context.
 */
package app.gallery

import android.content.Context
import com.lornera.wadiz.R

class GalleryTitleProvider(private val context: Context) : GalleryTitleSource {
    override val title: String
        get() = context.getString(R.string.gallery_title)
}
