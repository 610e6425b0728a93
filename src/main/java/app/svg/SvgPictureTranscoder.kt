/*
 * Glide transcoder that renders a decoded SVG to a Picture, wraps it in a PictureDrawable and
 * returns that in a SimpleResource; the options are not read.
 */
package app.svg

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgPictureTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(
        toTranscode: Resource<SVG>,
        options: Options
    ) =
        toTranscode.get().let { svg ->
            PictureDrawable(svg.renderToPicture()).let {
                SimpleResource(it)
            }
        }
}
