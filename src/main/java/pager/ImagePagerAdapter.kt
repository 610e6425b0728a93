/*
 * Creates one PhotoView per page, starts loading its url, and adds the view full size to the
 * container. The view doubles as the page's key object, so destroyItem only removes it.
 */
package pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.ext.loadGlideImage
import com.github.chrisbanes.photoview.PhotoView

/**
 * The pages of the pinch-zoom image viewer: one zoomable image per url.
 */
class ImagePagerAdapter(private val images: List<String>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(container.context)
        photoView.loadGlideImage(images[position])
        // Match-parent params give each image the whole page to zoom and pan within.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return photoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
