/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each item straight through.
 */
package app.ext

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
