/*
 * Reads an image's EXIF rotation in degrees from a file or a byte array, returning 0 when the
 * metadata cannot be read.
 */
package app.exif

import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.File

internal object ExifOrientation {

  private fun parseOrientation(byteArray: ByteArray): Int {
    ByteArrayInputStream(byteArray)
      .let { ExifInterface(it) }
      .apply { return rotationDegrees }
  }

  fun readOrientation(file: File): Int {
    return try {
      ExifInterface(file.absolutePath).rotationDegrees
    } catch (e: Exception) {
      0
    }
  }

  fun readOrientation(_bytes: ByteArray): Int {
    return try {
      // ExifInterface can throw while it parses the bytes; the catch turns that into 0.
      parseOrientation(_bytes)
    } catch (e: Exception) {
      0
    }
  }
}
