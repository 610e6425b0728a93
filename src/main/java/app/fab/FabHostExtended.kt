/*
 * Extends the host with a LifecycleOwner so that FAB LiveData and events can be observed only
 * while that owner is active. The helpers wire the host's visibility flags to two buttons and
 * route two event streams. These are top events to the helpdesk and inquire clicks to the topmost
 * sheet fragment. The hide and scroll helpers delegate to FabHost.FabHostHelper.
 */
package app.fab

import timber.log.Timber
import app.helpdesk.Helpdesk
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ext.setHide
import app.ui.base.BaseSheetFragment

interface FabHostExtended : FabHost {
	val lifecycleOwner: LifecycleOwner

	object FabViewHelper {
		/**
		 * The top button follows topVisible and the inquire button follows inquireVisible, each
		 * through setHide.
		 */
		fun bindButtons(
			host: FabHostExtended,

			topButton: FloatingActionButton,
			inquireButton: FloatingActionButton,
		) {
			val fab = host.fabInterface
			bindHide(host, fab.topVisible, topButton)
			bindHide(host, fab.inquireVisible, inquireButton)
		}

		/**
		 * Each emission of topEvents calls show on the helpdesk with the given context, not
		 * helpdeskClicks.
		 */
		fun showHelpdesk(
			host: FabHostExtended,
			context: Context,
			helpdeskInterface: Helpdesk,
		) {
			host.fabInterface.apply {
				topEvents.observe(host.lifecycleOwner) {
					Timber.d("[FAB HELPDESK SHOW]")
					helpdeskInterface.show(context)
				}
			}
		}

		fun hideFabDelegate(host: FabHostExtended, hide: Boolean) {
			FabHost.FabHostHelper.applyHidden(host, hide)
		}

		fun scrollViewToTop(host: FabHostExtended, targetView: View) {
			FabHost.FabHostHelper.scrollToTop(host, targetView)
		}

		private fun bindHide(host: FabHostExtended, liveData: LiveData<Boolean>, button: FloatingActionButton) {
			liveData.observe(host.lifecycleOwner) { button.setHide(it) }
		}

		/**
		 * On each inquire click, initView runs on the last BaseSheetFragment in the manager's
		 * list. If none is attached, nothing happens.
		 */
		fun bindScrollTop(host: FabHostExtended, fragmentManager: FragmentManager) {
			host.fabInterface.inquireClicks.observe(host.lifecycleOwner) {
				Timber.d("[FAB SCROLL TOP 1]")
				fragmentManager.fragments
					.filterIsInstance<BaseSheetFragment<*>>()
					.lastOrNull()?.initView()
			}
		}
	}
}
