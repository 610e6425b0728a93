/*
 * Wraps a remote-config price item as a filter titled by its displayName.
 */
package com.lornera.wadiz.model.filter

import com.lornera.wadiz.network.remoteconfig.PriceFilterItem

data class PriceFilterModel(val priceFilterItem: PriceFilterItem) :
    FilterModel(priceFilterItem.displayName)
