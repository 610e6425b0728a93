package app.data

import com.lornera.wadiz.data.DataManager

/**
 * Base of the use cases that call the app's APIs through the DataManager, which implements the
 * API interfaces; api() hands it to the subclass.
 */
open class DataManagerHolder(private val dataManager: DataManager) {
    protected fun api(): DataManager = dataManager
}
