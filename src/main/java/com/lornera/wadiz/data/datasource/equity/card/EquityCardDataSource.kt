/*
 * Supplies equity project cards to the shared paging base class, which keeps the disposable and
 * the no-result LiveData. Both page requests go straight to the injected repository, so what each
 * page contains is decided there.
 */
package com.lornera.wadiz.data.datasource.equity.card

import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.data.datasource.base.BaseProjectCardDataSource
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.network.dto.vo.invest.EquityProjectCardInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EquityCardDataSource(
    private val equityProjectCardRepositoryInterface: BaseProjectCardRepositoryInterface<EquityProjectCardInfo>,
    disposable: CompositeDisposable,
    noResult: MutableLiveData<Boolean>
) : BaseProjectCardDataSource<EquityProjectCardInfo>(disposable, noResult) {

    /**
     * Only the page size is forwarded; the repository chooses where the first page starts.
     */
    override fun getInitialCardList(requestedLoadSize: Int): Single<List<EquityProjectCardInfo>> =
        equityProjectCardRepositoryInterface.getInitialCardList(requestedLoadSize)

    override fun getAfterCardList(
        startIndex: Int,
        requestedLoadSize: Int
    ): Single<List<EquityProjectCardInfo>> =
        equityProjectCardRepositoryInterface.getAfterCardList(startIndex, requestedLoadSize)


    /**
     * Returns the element the base class asks for in the no-result case, built from the constant
     * -2 rather than from repository data.
     */
    override fun getNoResultElement(): EquityProjectCardInfo =
        EquityProjectCardInfo(-2)

}
