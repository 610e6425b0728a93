/*
 * Row model that also exposes a nullable toggle state as read-only LiveData, which changes only
 * through setToggle.
 */
package com.lornera.wadiz.model.alarm.keyword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

data class KeywordInputModel (
    private val viewTypeEnum: ZenroTiaViewTypeEnum
) : ZenroTiaModel(viewTypeEnum) {
    private val _toggle = MutableLiveData<Boolean?>(null)
    val toggle : LiveData<Boolean?> = _toggle
    fun setToggle(toggle: Boolean?) {
        // Assigning value must happen on the main thread.
        _toggle.value = toggle
    }
}
