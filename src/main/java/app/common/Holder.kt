/*
 * Holder interface with overridable default small and large limits, 206 and 360.
 */
package app.common

import app.ui.base.DiffableItem

interface Holder<T: DiffableItem<*>> {
    fun getSmallLimit() = 206
    fun getLargeLimit() = 360
}
