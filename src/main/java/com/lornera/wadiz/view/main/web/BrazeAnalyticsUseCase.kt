/*
 * Parses a JSON message from the web page into an AnalyticsEventForWeb and forwards it to Braze. A
 * "logEvent" command becomes a custom event with its parameters, sent on the IO dispatcher. A
 * "setUserProperty" command becomes a custom attribute, but only when a value is present.
 */
package com.lornera.wadiz.view.main.web

import com.lornera.wadiz.analytics.AnalyticsEventForWeb
import com.lornera.wadiz.analytics.braze.BrazeComp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class BrazeAnalyticsUseCase(private val brazeComp: BrazeComp) {

    suspend fun sendBrazeData(message: String) {
        // Any parse or Braze error is logged here and never reaches the caller; coroutine
        // cancellation is rethrown.
        try {
            // A new Moshi instance with the Kotlin reflection adapter is built on every call, and
            // a JSON null literal parses to null, which skips dispatch.
            val eventForWeb = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(AnalyticsEventForWeb::class.java)!!
                .fromJson(message)
            if (eventForWeb != null) {
                Timber.d("sendBrazeData parsing $eventForWeb")
                // Any other command string falls through with no effect.
                when (eventForWeb.command) {
                    "logEvent" -> withContext(Dispatchers.IO) {
                        brazeComp.customEvent(eventForWeb.name, eventForWeb.parameters)
                    }

                    "setUserProperty" -> if (eventForWeb.value != null) {
                        brazeComp.customAttribute(eventForWeb.name, eventForWeb.value)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
