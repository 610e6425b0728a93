package app.banner

import com.lornera.wadiz.model.EventBannerModel
import jd.Observable

interface EventBannerSource {
    /**
     * Each emission is a complete banner list, and that list may be empty.
     */
    fun observeEventBanners(): Observable<List<EventBannerModel>>
}
