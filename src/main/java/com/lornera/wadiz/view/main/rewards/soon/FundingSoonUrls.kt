package com.lornera.wadiz.view.main.rewards.soon

import app.deeplink.MainPageResolver

/**
 * 펀딩예정 페이지 바로가기
 */
val comingSoonPath = MainPageResolver.toAbsoluteUrl("/web/wreward/comingsoon")
