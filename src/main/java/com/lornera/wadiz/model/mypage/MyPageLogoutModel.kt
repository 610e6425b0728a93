/*
 * Logout row of view type T_LOGOUT; its observable title lets bound views refresh.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableField

class MyPageLogoutModel(
    id: Int,
    override var title: ObservableField<String>
) : MyPageModel(id, T_LOGOUT), MyWadizLogoutInterface
