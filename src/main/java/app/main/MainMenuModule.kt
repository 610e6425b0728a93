/*
 * Each call returns a new EventBannerRepository over the given DataManager, always with the fixed
 * "MYMENU" argument.
 */
package app.main

import app.banner.EventBannerRepository
import app.banner.EventBannerSource
import com.lornera.wadiz.data.DataManager

object MainMenuModule {

    fun createMenuRepository(dataManager: DataManager): EventBannerSource =
        EventBannerRepository(dataManager, "MYMENU")
}
