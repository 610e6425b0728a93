/*
 * Starts detection on the fragment's session tracker, passing its activity, and does nothing when
 * the activity or tracker is null.
 */
package com.lornera.wadiz.view.main.web

suspend fun requestPermission(fragment: LinkPageWebFragment) {
    fragment.activity?.also {
        getSessionTrackerAccess(fragment)?.startDetection(it)
    }
}
