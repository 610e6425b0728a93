package com.lornera.wadiz.view.main.home.mypage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.helpdesk.Helpdesk
import app.ui.base.BaseBindingActivity
import app.ui.base.UiEvents
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Base of the my page screen (MyWadizActivity): its two floating buttons (back to the top of the
 * shown page, and the helpdesk) and its live events.
 */
abstract class MyWadizBaseActivity<T : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BaseBindingActivity<T>(layoutId) {

    private var fabTop: FloatingActionButton? = null
    private var fabHelpdesk: FloatingActionButton? = null

    fun setupFabs(top: FloatingActionButton, helpdesk: FloatingActionButton) {
        fabTop = top
        fabHelpdesk = helpdesk
    }

    /** The helpdesk button opens the helpdesk. */
    fun initHelpdesk(context: Context, helpdesk: Helpdesk) {
        fabHelpdesk?.setOnClickListener { helpdesk.show(context) }
    }

    /** The top button scrolls the page the fragment manager shows last back to its top. */
    fun setupFragmentManager(fragmentManager: FragmentManager) {
        fabTop?.setOnClickListener {
            val page: View? = fragmentManager.fragments.lastOrNull { it.isVisible }?.view
            page?.let { scrollToTop(it) }
        }
    }

    /** Scrolls every list, scroll view and web view of the page to its top. */
    private fun scrollToTop(view: View) {
        when (view) {
            is NestedScrollView -> view.fullScroll(View.FOCUS_UP)
            is ScrollView -> view.fullScroll(View.FOCUS_UP)
            is RecyclerView -> view.smoothScrollToPosition(0)
            is WebView -> view.scrollTo(0, 0)
            is ViewGroup -> for (i in 0 until view.childCount) scrollToTop(view.getChildAt(i))
        }
    }

    fun bindViewModel(viewModel: UiEvents) = observeLiveEvent(viewModel)
}
