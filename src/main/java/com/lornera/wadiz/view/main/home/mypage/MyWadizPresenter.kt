package com.lornera.wadiz.view.main.home.mypage

import android.content.Context
import androidx.databinding.ObservableBoolean

/**
 * The my page screen's presenter: the screen shows loading until it has placed its page
 * (MyWadizActivity sets isLoading to false then).
 */
class MyWadizPresenter(private val context: Context) : MyWadizViewModel {
    override val isLoading = ObservableBoolean(true)
}
