/*
 * A StoreProductModel whose id defaults to Long.MAX_VALUE and view type to 0.
 */
package com.lornera.wadiz.model.home.store

class StoreSydaTraModel(id: Long = Long.MAX_VALUE, viewType: Int = 0) : StoreProductModel(id, viewType = viewType)
