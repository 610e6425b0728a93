/*
 * Enumerates three load outcomes: data was loaded, the result was empty, or an error occurred.
 */
package com.lornera.wadiz.data.datasource.base.paging2

enum class DataLoadedState {
    DATA_LOADED,
    DATA_EMPTY,
    ERROR
}
