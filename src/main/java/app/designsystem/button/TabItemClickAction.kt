/*
 * Invoking it passes the stored title to the listener; a null listener makes it a no-op.
 */
package app.designsystem.button

internal class TabItemClickAction(private val listener:((String) -> Unit)?, private val title: String): () -> Unit {
    fun onClick() {
        listener?.invoke(title)
    }

    override fun invoke() {
        onClick()
    }
}
