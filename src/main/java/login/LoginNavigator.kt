/*
 * Navigation targets MainViewModel forwards to; implementations decide how each destination opens.
 */
package login

interface LoginNavigator {
    fun openSignIn()
    fun openLoginPage()
    fun openHome()
    fun openUrlInApp(url: String)
    fun openUrlExternal(url: String)
    fun openSettings()
}
