/*
 * A filter chip for the everything option that, unlike the base, starts selected.
 */
package com.lornera.wadiz.model.filter

class AllFilterModel : FilterModel("전체") {
    init {
        setSelected(true)
    }
}
