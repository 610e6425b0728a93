/*
 * A category entry holding a pair of strings and a mutable selected flag.
 */
package app.startup

data class StartupMainCategoryModel(
    var value: Pair<String, String>,
    var selected: Boolean
)
