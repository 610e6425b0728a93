/*
 * Holds an optional title, description and image URL, each defaulting to null.
 */
package home.usecase

data class UrlMetaData(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null
)
