/*
 * A filter whose starting selection comes from the selected argument, false unless given.
 */
package com.lornera.wadiz.model.filter

class RecentFilterModel(override val title: String, val selected: Boolean = false) : FilterModel(title) {

    init {
        setSelected(selected)
    }

}
