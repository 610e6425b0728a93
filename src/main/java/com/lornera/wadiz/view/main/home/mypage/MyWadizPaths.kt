package com.lornera.wadiz.view.main.home.mypage

import app.deeplink.MainPageResolver

// 마이페이지 메인 화면의 절대 URL
val MAIN_PATH = MainPageResolver.toAbsoluteUrl("/web/mypage/main")
