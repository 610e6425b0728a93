/*
 * Contract for locating the pictures directory, which may be null.
 */
package app.platform

import java.io.File

interface PictureDirectory {
    val picturesDir: File?
}
