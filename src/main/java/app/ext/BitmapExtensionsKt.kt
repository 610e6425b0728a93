/*
 * Turns a bitmap into a ZXing BinaryBitmap for decoding. It copies every ARGB pixel row by row,
 * converts them to luminance and thresholds them with HybridBinarizer.
 */
package app.ext

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

// Bitmap 확장 함수

fun Bitmap.toBinaryBitmap(): BinaryBitmap {
    val width = this.width
    val height = this.height
    val pixels = IntArray(width * height)
    this.getPixels(pixels, 0, width, 0, 0, width, height)
    val source = RGBLuminanceSource(width, height, pixels)
    return BinaryBitmap(HybridBinarizer(source))
}
