package com.lornera.wadiz.view.category

// Gives every item no content type.
internal object NullResultFunction : (Any?) -> Nothing? {
    /**
     * Accepts any item, including null, and ignores it.
     */
    override fun invoke(t: Any?): Nothing? {
        return null
    }
}
