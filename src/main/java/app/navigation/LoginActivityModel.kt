/*
 * Login arguments; with defaults it opens Screen.LOG_IN with no return URL.
 */
package app.navigation

import app.codes.Screen

data class LoginActivityModel(
    val fragment: Screen = Screen.LOG_IN,
    val returnURL: String? = null,
)
