package lb

import com.lornera.wadiz.data.datasource.startup.StartUpMainCardDataSource.RequestParams

/**
 * Takes the startup list's filter and sort request params that StartUpMainViewModel builds, so the
 * paged startup list loads with them (StartUpMainViewModel delegates to it and calls A2 once the
 * params are built).
 */
interface ProjectCompInterface {
    fun A2(param: RequestParams)
}
