/*
 * Part of the server stand-in (see StandInServer): the pictures its answers name (project
 * thumbnails, banners, menu icons, videos). Each is a plain placeholder: one solid colour picked by
 * what it shows (funding, coming soon, pre-order, store, equity, banner, ...), as a small PNG.
 */
package standin.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

object Images {
    private val colours = mapOf(
        "funding" to 0x00B2B2, "comingsoon" to 0x7A5CFA, "preorder" to 0xF2994A, "store" to 0x2D9CDB,
        "equity" to 0x27AE60, "banner" to 0xEB5757, "menu" to 0x56CCF2, "video" to 0x333333,
        "collection" to 0xBB6BD9, "club" to 0xF2C94C, "maker" to 0x6FCF97, "user" to 0x9B51E0,
    )

    fun register(r: Routes) {
        r.get("/standin/img/{name}") { req ->
            val kind = req.path("name").substringBefore('-').substringBefore('.')
            Reply(200, png(colours[kind] ?: 0xBDBDBD, 96, 96), "image/png")
        }
    }

    /**
     * Any other picture asked for by its path (the CDN and thumbnail hosts the code names): a grey
     * placeholder; null when the request is not for a picture.
     */
    fun placeholder(req: Req): Reply? =
        if ((req.method == "GET" || req.method == "HEAD") && Regex("""\.(png|jpe?g|gif|webp)$""", RegexOption.IGNORE_CASE).containsMatchIn(req.path))
            Reply(200, png(0xBDBDBD, 96, 96), "image/png")
        else null

    /** A width x height PNG of one colour (RGB, 8 bits a channel). */
    fun png(rgb: Int, width: Int, height: Int): ByteArray {
        val row = ByteArray(1 + width * 3)
        for (x in 0 until width) {
            row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte()
        }
        val raw = ByteArrayOutputStream().apply { repeat(height) { write(row) } }.toByteArray()
        val deflater = Deflater().apply { setInput(raw); finish() }
        val packed = ByteArrayOutputStream().apply {
            val buf = ByteArray(4096)
            while (!deflater.finished()) write(buf, 0, deflater.deflate(buf))
        }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray()
        chunk("IHDR", header)
        chunk("IDAT", packed)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
