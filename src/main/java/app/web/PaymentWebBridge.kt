package app.web

/** The "Reward" object a payment page is given, told which screen shows the page. */
interface PaymentWebBridge {

    fun setListener(listener: PaymentWebListener?)

    /** The screen that shows a payment page. */
    interface PaymentWebListener
}
