/*
 * Supplies the paging library with reward card data sources. Each create() call builds a new
 * RewardCardDataSource. Every new source shares the same repository, disposable container and
 * noResult LiveData, so subscriptions and the empty-state flag outlive any single source.
 */
package com.lornera.wadiz.data.datasource.reward

import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import androidx.paging.DataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RewardCardDataFactory(
    private val repositoryInterface: BaseProjectCardRepositoryInterface<RewardCardInfo>,
    private val disposable: CompositeDisposable,
    private val noResult: MutableLiveData<Boolean>
) : DataSource.Factory<Int, RewardCardInfo>() {

    companion object{
        const val LOAD_FIRST_SIZE = 48
        const val LOAD_MORE_SIZE = 24
    }

    override fun create(): DataSource<Int, RewardCardInfo> = RewardCardDataSource(repositoryInterface, disposable, noResult)
}
