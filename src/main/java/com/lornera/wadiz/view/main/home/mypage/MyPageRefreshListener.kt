/*
 * Single-method callback that implementers use to react to a refresh request.
 */
package com.lornera.wadiz.view.main.home.mypage

interface MyPageRefreshListener {

    fun onRefresh()
}
