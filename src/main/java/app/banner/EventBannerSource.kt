/*
 * Contract for an observable stream of event banner lists.
 */
package app.banner

import io.reactivex.rxjava3.core.Observable
import com.lornera.wadiz.model.EventBannerModel

interface EventBannerSource {
    fun observeEventBanners(): Observable<List<EventBannerModel>>
}
