/*
 * Builds a store-project list adapter from nothing but the store widget list item layout.
 */
package com.lornera.wadiz.view.widget

import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProject

object StoreProjectPlaceholder {
    fun createPlaceholder(): BindingListAdapter<ResponseStoreMakerProject.StoreProject> {
        return BindingListAdapter(
            R.layout.item_store_widget_list
        )
    }
}
