package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.analytics.EcommerceGaTag

class MyPageGaTag : EcommerceGaTag() {
    /**
     * Fixed screen metadata, set once at construction for every instance.
     */
    init {
        title("마이샘플")
        url(MyPagePaths.mainPath)
        category("MO_마이페이지")
    }
}
