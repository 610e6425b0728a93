package com.lornera.wadiz.view.category

// Gives every item the same (null) content type.
object NullResultFunction : Function1<Any?, Nothing?> {
    /**
     * Ignores its argument, so null items are accepted as well.
     */
    override fun invoke(item: Any?): Nothing? = null
}
