/*
 * Declares the navigation actions a common screen host carries out for its view model.
 */
package com.lornera.wadiz.view.common

import android.os.Bundle

interface CommonNavigator {
    fun moveToMainActivity(bundle: Bundle? = null)
    fun openWebUrl(url: String)

    fun openFeed()

    fun finish()
    fun openLogin()
    fun openSignUp()
	fun openTerms()
}
