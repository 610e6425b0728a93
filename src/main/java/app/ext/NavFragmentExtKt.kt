/*
 * Descends from a FragmentManager to its deepest fragment, following only the first fragment at
 * each level.
 */
package app.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

fun FragmentManager.findLeafFragment(): Fragment? {
    if (fragments.isEmpty()) return null
    var current: Fragment? = fragments.firstOrNull()
    // A NavHostFragment with no children yields null, while any other childless fragment is
    // returned itself.
    if (current is NavHostFragment) current = current.childFragmentManager.findLeafFragment()
    else if (current != null) if (current.childFragmentManager.fragments.isNotEmpty()) current = current.childFragmentManager.findLeafFragment()
    return current
}
