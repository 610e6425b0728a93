package com.lornera.wadiz.view.main.home.mypage

/**
 * The contents side of the my page screen's view model (ContentsViewModel), as MyWadizHost hands
 * it to the hosted pages.
 */
interface ContentsHost
