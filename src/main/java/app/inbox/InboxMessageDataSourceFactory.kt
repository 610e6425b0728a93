package app.inbox

import javax.inject.Provider
import androidx.paging.PagedList
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.network.dto.inbox.BaseInboxMessageType

/**
 * Paging Library 를 사용하기 위한 데이터 팩토리
 */
class InboxMessageDataSourceFactory(
    private val dataSourceProvider: Provider<InboxMessageDataSource>,
    private val config: PagedList.Config
) : PagedListManager<RequestInboxMessageParam, BaseInboxMessageType>() {

    /**
     * PagedListManager 에서 사용할 datasource 를 제공한다.
     *
     * @return PagedListManager 에 설정한 dataSource
     */
    override fun dataSourceProvider(): PagedListDataSource<RequestInboxMessageParam, BaseInboxMessageType> =
        dataSourceProvider.get()

    /**
     * PagedManager 사용시 PagedList 를 만들기 위한 설정
     *
     * @return PagedList 설정 값
     */
    override fun pagedListConfig(): PagedList.Config = config
}
