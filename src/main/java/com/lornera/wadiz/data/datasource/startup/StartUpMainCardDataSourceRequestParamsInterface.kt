/*
 * Supplies the query that the repository uses for each page request.
 */
package com.lornera.wadiz.data.datasource.startup

interface StartUpMainCardDataSourceRequestParamsInterface {
    fun getStartUpMainCardDataSourceRequestParams(): StartUpMainCardDataSource.RequestParams
}
