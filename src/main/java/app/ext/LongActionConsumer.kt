/*
 * Wraps a no-argument action as a (Long?) function that ignores the value.
 */
package app.ext

class LongActionConsumer(private val action: () -> Unit) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        action()
    }
}
