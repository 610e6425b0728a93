/*
 * Holds a replaceable listener and a function that reads the server mode.
 */
package app.web

import app.deeplink.ServerEnvironment

/** Keeps the payment page's screen and the server the page belongs to. */
class PaymentWebBridgeImpl(
    private var listener: PaymentWebBridge.PaymentWebListener?,
    private val serverMode: () -> ServerEnvironment.ServerMode,
) : PaymentWebBridge {

    /**
     * The dagger.Lazy and Provider forms wrap get() in a lambda. The server mode is then read only
     * when the function is called, not when the object is built.
     */
    constructor(listener: PaymentWebBridge.PaymentWebListener?, serverMode: dagger.Lazy<ServerEnvironment.ServerMode>) :
        this(listener, { serverMode.get() })

    constructor(listener: PaymentWebBridge.PaymentWebListener?, serverMode: javax.inject.Provider<ServerEnvironment.ServerMode>) :
        this(listener, { serverMode.get() })

    /**
     * Null detaches the screen.
     */
    override fun setListener(listener: PaymentWebBridge.PaymentWebListener?) {
        this.listener = listener
    }
}
