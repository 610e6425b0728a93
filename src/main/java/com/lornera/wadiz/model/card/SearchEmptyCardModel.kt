/*
 * Renders the empty search-result composable for a SearchResultViewModel; any other or null view
 * model only logs a debug message.
 */
package com.lornera.wadiz.model.card

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.lornera.wadiz.model.cardconverter.BaseModel
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel
import app.ui.base.ComposableModel
import belvenor.SearchResultEmptyCompose
import timber.log.Timber

class SearchEmptyCardModel : BaseModel, ComposableModel {

    override fun <T> getComposable(originModel: T, viewModel: ViewModel?, position: Int): @Composable () -> Unit = {
        if(viewModel is SearchResultViewModel) {
            SearchResultEmptyCompose(viewModel = viewModel)
        } else {
            Timber.d("not SearchResultViewModel")
        }

    }
}
