/*
 * Arguments for ContentsActivity; only url is required and showHome defaults to true.
 */
package app.navigation

data class ContentActivityModel(
    val url: String,
    val title: String? = null,
    val autoClose: Boolean? = null,
    val showHome: Boolean = true,
)
