/*
 * Stamps the view model's updateTime with the current time, formatted as month.day hour:minute.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import app.deeplink.DateFormatter

class MyWadizMakerViewModelAA(
    private val model: MyWadizMakerViewModel
){
    fun run() {
        val date = DateFormatter.formatDate(
            System.currentTimeMillis(),
            "MM.dd HH:mm"
        )

        model.updateTime.value = date
    }
}
