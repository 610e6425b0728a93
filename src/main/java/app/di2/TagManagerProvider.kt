/*
 * Exposes GoogleAnalytics, a Tracker configured from the app_tracker XML resource, and TagManager.
 * The first and last are fetched from their libraries for the given Application.
 */
package app.di2

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.tagmanager.TagManager
import com.lornera.wadiz.R

object TagManagerProvider {
    fun getGoogleAnalytics(app: Application): GoogleAnalytics = GoogleAnalytics.getInstance(app)
    fun getTracker(googleAnalytics: GoogleAnalytics): Tracker = googleAnalytics.newTracker(R.xml.app_tracker)
    fun getTagManager(app: Application): TagManager = TagManager.getInstance(app)
}
