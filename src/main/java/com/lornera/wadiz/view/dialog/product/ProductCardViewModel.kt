/*
 * Holds the product card shown in a dialog, with each UiEvents call delegated to the injected
 * liveEvent instance.
 */
package com.lornera.wadiz.view.dialog.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.wadiz.model.ProductCardModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui.base.UiEvents

@HiltViewModel
internal class ProductCardViewModel @Inject constructor(
    private val liveEvent: UiEvents
) : ViewModel(), UiEvents by liveEvent {
    /**
     * Starts with no value until a caller sets or posts one.
     */
    val productCards = MutableLiveData<ProductCardModel>()
}
