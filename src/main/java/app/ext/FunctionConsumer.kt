package app.ext

import od.e_2

/**
 * Forwards every accepted value, null included, to function unchanged.
 */
class FunctionConsumer(private val function: (Any?) -> Unit) : e_2<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
