package app.di3

import android.os.Handler
import android.os.Looper
import app.startup.StartUpListener
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.startup.StartUpMainCardDataFactory
import com.lornera.wadiz.data.datasource.startup.StartUpMainCardDataSource.RequestParams
import com.lornera.wadiz.data.datasource.startup.StartUpMainCardDataSourceRequestParamsInterface
import com.lornera.wadiz.data.datasource.startup.StartUpMainProjectCardRepository
import com.lornera.wadiz.model.startup.StartUpMainListModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import lb.ProjectCompInterface
import timber.log.Timber

/**
 * The ProjectCompInterface StartUpMainViewModel delegates to: it keeps the request params the view
 * model builds (the repository reads them through StartUpMainCardDataSourceRequestParamsInterface)
 * and loads the first page of startups with them. The repository hands each page to the screen's
 * StartUpListener.updateProjects, which this loader calls on the main thread.
 */
class StartUpProjectLoader(
    private val listener: StartUpListener,
    dataManager: DataManager,
) : ProjectCompInterface, StartUpMainCardDataSourceRequestParamsInterface {

    private var params = RequestParams()
    private var loading: Disposable? = null
    private val mainThread = Handler(Looper.getMainLooper())

    private val mainThreadListener = object : StartUpListener by listener {
        override fun updateProjects(list: List<StartUpMainListModel>, clear: Boolean) {
            mainThread.post { listener.updateProjects(list, clear) }
        }
    }

    private val repository = StartUpMainProjectCardRepository(this, mainThreadListener, dataManager)

    override fun getStartUpMainCardDataSourceRequestParams(): RequestParams = params

    override fun A2(param: RequestParams) {
        params = param
        loading?.dispose()
        loading = repository.getInitialCardList(StartUpMainCardDataFactory.LOAD_FIRST_SIZE)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) })
    }

    /** Stops a load still running when the view model is cleared. */
    fun dispose() {
        loading?.dispose()
    }
}
