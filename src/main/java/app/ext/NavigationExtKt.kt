/*
 * Navigates by action id only when the action resolves to a node in the current graph, and runs
 * the navigation later on the main thread through the owner's lifecycle scope. The Boolean result
 * only reports whether the request was accepted, not whether navigate succeeded.
 */
package app.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.navOptions
import app.deeplink.CrashReporter
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun NavController.navigateSafe(
    @IdRes actionId: Int,
    args: Bundle?,
    lifecycleOwner: LifecycleOwner,
    builder: (AnimBuilder.() -> Unit)?,
    callback: (() -> Unit)?
): Boolean = run {
    val navController = this
    val currentDestination = navController.currentDestination ?: return@run false
    // An action unknown to the current destination gives 0, and the check below then rejects the
    // call.
    val currentDestinationId = currentDestination.getAction(actionId)?.destinationId ?: 0
    val currentGraph =
        if (currentDestination is NavGraph) currentDestination
        else currentDestination.parent

    // When the lookup yields the graph itself, nothing is navigated, yet true is returned.
    if (currentGraph?.findNode(currentDestinationId) != currentGraph) {
        if (currentDestinationId == 0) return@run false
        if (currentGraph != null && currentGraph.findNode(currentDestinationId) != null) {
            // The callback runs synchronously, before the navigation is scheduled.
            callback?.invoke()
            // The action is looked up on the graph; if the graph does not expose it, the failure
            // is logged and reported instead of navigating.
            val newDestination = currentGraph.getAction(actionId)
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Any exception from navigate is caught and dropped.
                runCatching {
                    if (newDestination != null) {
                        navigate(
                            resId = actionId,
                            args = args,
                            navOptions = navOptions {
                                anim(builder ?: {
                                    enter = 2130772045
                                    exit = 2130772048
                                    popEnter = 2130772042
                                    popExit = 2130772051
                                })
                                launchSingleTop = true
                            }
                        )
                    } else {
                        Timber.d("action null : ${NavDestination.getDisplayName(context, actionId)}")
                        CrashReporter.recordException(
                            Throwable("action null : ${NavDestination.getDisplayName(context, actionId)} \n current graph : ${navController.graph}")
                        )
                    }
                }
            }
        }
    }

    true
}
