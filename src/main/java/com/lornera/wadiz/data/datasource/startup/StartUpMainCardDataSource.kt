/*
 * Adapts the shared project-card paging base class to the start-up list. Initial and follow-up
 * page loads are forwarded to the repository. This class also sets the inherited isExistMore flag
 * and builds the placeholder item that marks the end of the list.
 */
package com.lornera.wadiz.data.datasource.startup

import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.data.datasource.base.BaseProjectCardDataSource
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.model.startup.StartUpMainListModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Single

class StartUpMainCardDataSource constructor(
    private val projectCardRepositoryInterface: BaseProjectCardRepositoryInterface<StartUpMainListModel>,
    disposable: CompositeDisposable,
    noResult: MutableLiveData<Boolean>
) : BaseProjectCardDataSource<StartUpMainListModel>(disposable,noResult) {

    /**
     * request를 보고 계속해서 더보여야하는지 판단 하는 역할
     * */
    override fun checkMoreCard(requestedSize: Int, receivedSize: Int) {
        // A full page means more may follow. For example, asking for 24 and receiving 24 sets
        // true, while receiving 10 sets false.
        isExistMore = receivedSize >= requestedSize
    }

    override fun getAfterCardList(
        startIndex: Int,
        requestedLoadSize: Int
    ): Single<List<StartUpMainListModel>> {
        // The offset and size are passed through unchanged, and the repository writes them into
        // the request params.
        return projectCardRepositoryInterface.getAfterCardList(startIndex,requestedLoadSize)
    }

    override fun getInitialCardList(requestedLoadSize: Int): Single<List<StartUpMainListModel>> {
        // Delegates as is; the repository decides the actual first-page size.
        return projectCardRepositoryInterface.getInitialCardList(requestedLoadSize)
    }

    /**
     * 끝을 알리는 뜻으로 projectInfo 빈 경우를 추가 한다.
     * */
    override fun getNoResultElement(): StartUpMainListModel {
        // corpNo -1L marks the end placeholder. The repository also uses -1L for the banner
        // slot, so the id alone cannot tell the two apart.
        return StartUpMainListModel(
            corpNo = -1L
        )
    }

    /**
     * Query sent to the start-up list API. The filters default to empty lists or null, with sort
     * "recommend". start and limit are var because the repository overwrites them on every
     * request.
     */
    data class RequestParams(
        val name: String = "",
        val recommendation: List<String> = listOf<String>(),
        val sort: String = "recommend",
        val campaignStatus: List<String> = listOf<String>(),
        val industryCategory: List<String> = listOf<String>(),
        val investmentStage: List<String> = listOf<String>(),
        val businessCategory: List<String> = listOf<String>(),
        val businessOpen: String? = null,
        val tech: List<String> = listOf<String>(),
        val postCode: List<String> = listOf<String>(),
        val workForce: String? = null,
        var start: Int = 0,
        var limit: Int = 48
    )
}
