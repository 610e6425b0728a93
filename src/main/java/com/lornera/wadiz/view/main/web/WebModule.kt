/*
 * Factory functions that build the web view's JavaScript bridges from a hosting fragment. Each
 * listener provider casts the fragment to the needed callback interface, and each bridge provider
 * wraps that listener in its implementation. The payment bridge receives the server mode still
 * wrapped in Lazy, while the download bridge resolves it at once with get().
 */
package com.lornera.wadiz.view.main.web

import androidx.fragment.app.Fragment
import dagger.Lazy
import app.deeplink.ServerEnvironment
import app.webview.download.JsDownloadBridge
import app.webview.download.WebDownloadBridge
import app.webinterface.WebJsInterface
import app.webinterface.WebJsInterfaceImpl
import app.web.PaymentWebBridge
import app.web.PaymentWebBridgeImpl

object WebModule {
    /**
     * Throws ClassCastException if the fragment does not implement the listener interface, and the
     * same holds for the other casting providers.
     */
    fun provideWebBridgeListener(fragment: Fragment): WebJsInterface.Listener =
        fragment as WebJsInterface.Listener

    fun provideWebBridge(jsInterface: WebJsInterface.Listener): WebJsInterface = WebJsInterfaceImpl(jsInterface)

    fun providePaymentWebListener(fragment: Fragment): PaymentWebBridge.PaymentWebListener =
        fragment as PaymentWebBridge.PaymentWebListener

    fun providePaymentWebBridge(
        jsInterface: PaymentWebBridge.PaymentWebListener,
        serverMode: Lazy<ServerEnvironment.ServerMode>,
    ): PaymentWebBridge = PaymentWebBridgeImpl(jsInterface, serverMode)

    fun provideDownloadCallback(fragment: Fragment): JsDownloadBridge.DownloadCallback =
        fragment as JsDownloadBridge.DownloadCallback

    fun provideDownloadBridge(
        investInterface: JsDownloadBridge.DownloadCallback,
        serverMode: Lazy<ServerEnvironment.ServerMode>,
    ): JsDownloadBridge =
        WebDownloadBridge(investInterface, serverMode.get())
}
