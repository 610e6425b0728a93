package app.di

import app.web2.CookieStore2
import app.web2.WebCookieManager

/**
 * Callers depend only on the CookieStore2 type, not on WebCookieManager.
 */
object ApiModule {
    /**
     * Provides the shared CookieStore2 instance.
     */
    fun provideApiService(): CookieStore2 =
        WebCookieManager.getInstance()
}
