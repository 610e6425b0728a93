/*
 * Abstract base for recent-project list items, exposing a view type and a diff key.
 */
package com.lornera.wadiz.model.recent

import app.ui.base.DiffableItem

abstract class BaseRecentProjectModel(override val viewType: Int) : DiffableItem<Any> {
    abstract override fun diff(): Any
}
