/*
 * Base for fragments hosted by MainActivity. It captures the activity in onAttach and forwards
 * link opening, banner display and FAB visibility calls to it. It also shares the activity-scoped
 * MainViewModel with subclasses.
 */
package app.view.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.browser.LinkContract
import app.exhibition.ExhibitionBannerContract
import app.ui.base.BaseLiveEventFragment
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.MainViewModel

abstract class MainHostFragment<T : ViewDataBinding>(layout: Int) :
    BaseLiveEventFragment<T>(layout), LinkContract.Usecase, ExhibitionBannerContract.BannerUseCase {
    /**
     * Set only in onAttach, so the forwarding methods throw if they are called before attach.
     */
    private lateinit var mainActivity: MainActivity
    protected val mainViewModel: MainViewModel by activityViewModels()
    override fun openWithTitleRes(url: String, titleRes: Int) {
        mainActivity.openWithTitleRes(url, titleRes)
    }

    override fun openWithTitle(url: String, title: String?) {
        // A null title is passed on as an empty string.
        mainActivity.openWithTitle(url, title.orEmpty())
    }

    override fun showBannerDetail(banner: SydaTraBanner) {
        mainActivity.openBanner(banner)
    }

    override fun showComingSoonBanner(banner: SydaTraBanner, isComingSoon: Boolean) {
        mainActivity.openContentsBanner(banner, isComingSoon)
    }

    fun onHideFABs(hideAll: Boolean = true) {
        mainActivity.hideFabs(hideAll)
    }

    fun onShowFABs(showAll: Boolean = true) {
        mainActivity.showFabs(showAll)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host fails at attach with IllegalAccessException, so these fragments work only
        // inside MainActivity.
        mainActivity = if (context is MainActivity) {
            context
        } else {
            throw IllegalAccessException("Parent Activity is not MainActivity: $context")
        }
    }
}
