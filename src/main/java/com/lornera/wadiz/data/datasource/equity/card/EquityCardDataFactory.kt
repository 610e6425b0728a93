package com.lornera.wadiz.data.datasource.equity.card

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.network.dto.vo.invest.EquityProjectCardInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 *  EquityProjectCardInfo를 보관하는 DataSource를 생성하는 클래스
 */
class EquityCardDataFactory(
    //  프로젝트의 데이터를 불러오기 위한 레포지토리
    private val repositoryInterface: BaseProjectCardRepositoryInterface<EquityProjectCardInfo>,

    //  DataSource에 전달되는 작업 관리용 컴포짓 객체
    private val disposable: CompositeDisposable,

    //  결과 없음 상태를 전달하기 위한 변수
    private val noResult: MutableLiveData<Boolean>
) : DataSource.Factory<Int, EquityProjectCardInfo>() {

    /**
     *  DataSource를 생성 하는 함수
     */
    override fun create(): DataSource<Int, EquityProjectCardInfo> =
        EquityCardDataSource(repositoryInterface, disposable, noResult)

    /**
     * Sizes for the first load and for each further load. With these values, the first two loads
     * bring up to 18 + 10 = 28 cards.
     */
    companion object {
        //  첫 불러오기 사이즈
        const val LOAD_FIRST_SIZE = 18

        //  추가 불러오기 사이즈
        const val LOAD_MORE_SIZE = 10
    }
}
