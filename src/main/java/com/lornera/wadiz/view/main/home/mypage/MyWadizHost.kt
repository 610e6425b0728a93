package com.lornera.wadiz.view.main.home.mypage

import androidx.lifecycle.LifecycleOwner

/**
 * What the my page screen hands to the pages it hosts: its presenter, its contents view model and
 * the lifecycle they observe with.
 */
interface MyWadizHost {
    fun getMypagePresenter(): MyWadizViewModel
    fun getContentsViewModel(): ContentsHost
    fun getLifecycleOwner(): LifecycleOwner
}
