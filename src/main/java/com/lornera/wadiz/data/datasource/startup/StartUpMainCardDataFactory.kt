/*
 * Creates the paging data sources for the start-up card list. Each create() call builds a fresh
 * StartUpMainCardDataSource that shares this factory's repository, CompositeDisposable and
 * noResult LiveData.
 */
package com.lornera.wadiz.data.datasource.startup

import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.model.startup.StartUpMainListModel
import androidx.paging.DataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable

class StartUpMainCardDataFactory constructor(
    private val repositoryInterface: BaseProjectCardRepositoryInterface<StartUpMainListModel>,
    private val disposable: CompositeDisposable,
    private val noResult: MutableLiveData<Boolean>
) : DataSource.Factory<Int, StartUpMainListModel>() {

    companion object {
        /**
         * The repository forces this limit on every first-page request, whatever requestedLoadSize
         * it is given.
         */
        const val LOAD_FIRST_SIZE = 48
        const val LOAD_MORE_SIZE = 24
    }

    override fun create(): DataSource<Int, StartUpMainListModel> {
        return StartUpMainCardDataSource(repositoryInterface, disposable, noResult)
    }
}
