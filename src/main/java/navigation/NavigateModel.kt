package navigation

/** A page to open, with the title its screen shows. */
data class NavigateModel(val url: String, val title: String)
