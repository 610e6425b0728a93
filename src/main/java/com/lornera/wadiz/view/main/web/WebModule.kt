package com.lornera.wadiz.view.main.web

import androidx.fragment.app.Fragment
import app.deeplink.ServerEnvironment
import app.webview.download.JsDownloadBridge
import app.webview.download.WebDownloadBridge
import jsbridge.WebBridge
import jsbridge.WebBridgeImpl
import app.web.PaymentWebBridge
import app.web.PaymentWebBridgeImpl

object WebModule {
    /**
     * The fragment must implement this listener, or the cast throws ClassCastException.
     */
    fun provideWebBridgeListener(fragment: Fragment): WebBridge.Listener =
        fragment as WebBridge.Listener

    fun provideWebBridge(jsInterface: WebBridge.Listener): WebBridge = WebBridgeImpl(jsInterface)

    fun providePaymentWebListener(fragment: Fragment): PaymentWebBridge.PaymentWebListener =
        fragment as PaymentWebBridge.PaymentWebListener

    fun providePaymentWebBridge(
        jsInterface: PaymentWebBridge.PaymentWebListener,
        serverMode: Sc.a_2<ServerEnvironment.ServerMode>,
    ): PaymentWebBridge = PaymentWebBridgeImpl(jsInterface, serverMode)

    fun provideDownloadCallback(fragment: Fragment): JsDownloadBridge.DownloadCallback =
        fragment as JsDownloadBridge.DownloadCallback

    fun provideDownloadBridge(
        investInterface: JsDownloadBridge.DownloadCallback,
        serverMode: Sc.a_2<ServerEnvironment.ServerMode>,
    ): JsDownloadBridge =
        WebDownloadBridge(investInterface, serverMode.get())
}
