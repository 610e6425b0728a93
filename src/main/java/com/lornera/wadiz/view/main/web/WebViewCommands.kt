/*
 * Commands a web view host carries out for page loading, reloading, script interfaces, session
 * storage and navigation. Both boolean flags default to false, so callers may leave them out.
 */
package com.lornera.wadiz.view.main.web

interface WebViewCommands {
    fun loadUrl(url: String)
    fun reloadWebView( usingWExternal: Boolean = false)
    fun loadUrlNewSessionToken(url: String, isForceWexternal: Boolean = false)
    fun addJsInterface(returnURL : String, interfaceName : String)
    fun openExternalUrl(url: String)
    fun setSessionItem(key: String, value: String)
    fun postRequestInfo(requestInfo: String)
    fun goBack()
    fun showFullProgress()
}
