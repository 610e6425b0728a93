/*
 * Lets a MutableLiveData be passed as a plain Boolean function. invoke delegates to
 * publishBoolean, and postValue may be called from a background thread.
 */
package com.lornera.wadiz.view.main

import androidx.lifecycle.MutableLiveData

private class MainViewModelBooleanPoster(private val liveData: MutableLiveData<Boolean>) :
    (Boolean) -> Unit {
    fun publishBoolean(it: Boolean) {
        liveData.postValue(it)
    }

    override fun invoke(it: Boolean) {
        publishBoolean(it)
    }
}
