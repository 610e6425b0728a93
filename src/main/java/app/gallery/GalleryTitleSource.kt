/*
 * Contract for anything that can supply the gallery's title string.
 */
package app.gallery

interface GalleryTitleSource {
    val title: String
}
