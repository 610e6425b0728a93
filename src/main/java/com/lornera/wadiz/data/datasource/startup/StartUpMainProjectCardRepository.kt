/*
 * Fetches start-up list pages from DataManager as RxJava Singles. Each query comes from the params
 * provider, with start and limit overwritten. Every page's hits are also sent to the
 * StartUpListener, flagged true for the first page and false for later pages. Only the first page
 * is reshaped: a banner slot is inserted, and short lists get a trailing marker item.
 */
package com.lornera.wadiz.data.datasource.startup

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.model.startup.StartUpMainListModel
import com.lornera.wadiz.network.dto.startup.ResponseStartUpMainListDTO
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import app.startup.StartUpListener

class StartUpMainProjectCardRepository constructor(
    private val paramInterface: StartUpMainCardDataSourceRequestParamsInterface,
    private val startUpMainInterface: StartUpListener,
    private val dataManager: DataManager
) : BaseProjectCardRepositoryInterface<StartUpMainListModel> {

    override var loginScope: CoroutineScope? = null

    private fun addWithAdminBanner(
        target: MutableList<StartUpMainListModel>,
        it: ResponseStartUpMainListDTO
    ) {
        val mutableList: MutableList<StartUpMainListModel> = it.data.hits.toMutableList()
        // Only lists with at least four hits get the slot at index 3. For example, 5 hits become 6
        // items, while 3 hits stay 3.
        if (mutableList.size > 3) {
            // 4번째 위치에 배너 자리를 추가한다.
            mutableList.add(
                3,
                StartUpMainListModel(
                    corpNo = -1L
                )
            )
        }
        target.addAll(mutableList)
    }

    override fun getAfterCardList(
        startIndex: Int,
        requestedLoadSize: Int
    ): Single<List<StartUpMainListModel>> {
        val startUpMainCardDataSourceRequestParams = paramInterface.getStartUpMainCardDataSourceRequestParams()
        // The paging offset and page size replace whatever values the provider's params carried.
        startUpMainCardDataSourceRequestParams.start = startIndex
        startUpMainCardDataSourceRequestParams.limit = requestedLoadSize
        val startUpMain = dataManager.getStartUpMain(startUpMainCardDataSourceRequestParams)

        return startUpMain.map {
            // The listener gets the raw hits before the page is emitted; false marks a follow-up
            // page.
            startUpMainInterface.updateProjects(it.data.hits,false)
            it.data.hits
        }
    }

    /**
     * request하면 api call을 호출하여 로직을 처리하고
     * 결과 리스트를 리턴한다.
     *
     * it.data.hits : 전체 리스트
     * */
    override fun getInitialCardList(requestedLoadSize: Int): Single<List<StartUpMainListModel>> {
        val startUpMainCardDataSourceRequestParams = paramInterface.getStartUpMainCardDataSourceRequestParams()
        startUpMainCardDataSourceRequestParams.start = 0
        // requestedLoadSize is ignored here, so the first page always asks for 48 items from
        // offset 0.
        startUpMainCardDataSourceRequestParams.limit = StartUpMainCardDataFactory.LOAD_FIRST_SIZE
        val startUpMain = dataManager.getStartUpMain(startUpMainCardDataSourceRequestParams)
        return startUpMain.map {
            startUpMainInterface.updateProjects(it.data.hits,true)
            val mutableListOf = mutableListOf<StartUpMainListModel>()
            addWithAdminBanner(mutableListOf,it)
            // Fewer than 10 but non-empty hits get a -100L marker appended after the banner step.
            // For example, 5 hits plus the banner plus the marker give 7 items, while 0 hits give
            // an empty list.
            if (it.data.hits.size < 10 && it.data.hits.isNotEmpty()) {
                mutableListOf.add(
                    StartUpMainListModel(
                        corpNo = -100L
                    )
                )
            }
            mutableListOf
        }

    }
}
