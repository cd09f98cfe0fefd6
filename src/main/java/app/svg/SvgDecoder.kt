/*
 * Lets Glide decode SVG streams: each is parsed with AndroidSVG, sized to the requested dimensions
 * and wrapped as a resource.
 */
package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Decodes an [com.caverock.androidsvg.SVG] from an [InputStream].
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Claims every stream without inspecting it; non-SVG input fails later in decode.
     */
    override fun handles(
        source: InputStream,
        options: Options,
    ): Boolean = true

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options,
    ): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)

            // Update the bounds
            if (width != Int.MIN_VALUE) {
                // Int.MIN_VALUE is Glide's original-size marker, so the document keeps its own
                // width or height in that case.
                svg.documentWidth = width.toFloat()
            }
            if (height != Int.MIN_VALUE) {
                svg.documentHeight = height.toFloat()
            }

            return SimpleResource(svg)
        } catch (exception: SVGParseException) {
            // Wrapping parse errors in IOException lets Glide report them as an ordinary load
            // failure.
            throw IOException("Cannot load SVG from stream", exception)
        }
    }
}
