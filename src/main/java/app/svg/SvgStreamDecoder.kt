/*
 * Glide decoder that parses an InputStream into an SVG and accepts every stream offered to it.
 * When Glide gives a target size, the document width and height are set to it. Parse failures are
 * rethrown as IOException, the type ResourceDecoder.decode declares.
 */
package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {
    override fun handles(
        source: InputStream,
        options: Options
    ) = true

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ) =
        try {
            SVG.getFromInputStream(source).apply {
                // Int.MIN_VALUE keeps the document's own size
                if (width != Int.MIN_VALUE)
                    setDocumentWidth(width.toFloat())
                if (height != Int.MIN_VALUE)
                    setDocumentHeight(height.toFloat())
            }.let {
                SimpleResource(it)
            }
        } catch (ex: SVGParseException) {
            // The parse exception is kept as the cause, so its message stays with the load
            // failure.
            throw IOException("Cannot load SVG from stream", ex)
        }
}
