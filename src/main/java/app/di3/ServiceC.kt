/*
 * Hands the messaging service it is given four application-scoped objects through ServiceInjectors
 * setters; only the AppsFlyer instance comes from the library's shared getInstance rather than
 * from the application component.
 */
package app.di3

import android.app.Service
import app.fcm.inject.ServiceInjectors
import com.appsflyer.AppsFlyerLib
import com.lornera.wadiz.fcm.WadizFirebaseMessagingService

/** The service component: one per service instance, below the application component. */
class ServiceC(
    val app: AppComponent,
    val service: Service,
) : BaseDialogHost() {

    /**
     * Each setter writes one object into the service instance passed in.
     */
    override fun injectService(input: WadizFirebaseMessagingService) {
        ServiceInjectors.setAppsFlyerLib(input, AppsFlyerLib.getInstance())
        ServiceInjectors.setDataManager(input, app.dataManager)
        ServiceInjectors.setRepository(input, app.system)
        ServiceInjectors.setTracker(input, app.inboxUnreadCount)
    }
}
