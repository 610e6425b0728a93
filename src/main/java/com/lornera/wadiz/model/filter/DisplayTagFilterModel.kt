/*
 * Wraps a remote-config display tag item as a filter titled by that item's displayName.
 */
package com.lornera.wadiz.model.filter

import com.lornera.wadiz.network.remoteconfig.DisplayTagFilterItem

data class DisplayTagFilterModel(val displayTagFilterItem: DisplayTagFilterItem) :
    FilterModel(displayTagFilterItem.displayName)
