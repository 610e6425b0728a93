/*
 * Screen whose companion is the entry point for opening it. It records a click event tagged with
 * the calling screen's title and URL, then starts this activity.
 */
package com.lornera.wadiz.view.recent

import android.app.Activity
import android.content.Intent

import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface

import app.binding.FragmentContainerBinding6 as ActivityRecentProjectBinding
import app.ui.base.BaseBindingActivity as BaseActivity

class RecentProjectActivity : BaseActivity<ActivityRecentProjectBinding>(R.layout.activity_recent_project) {

    companion object {
        fun openRecentProject(
            tracer: TracerInterface, activity: Activity, data: ScreenViewData?
        ) {
            GaTag()
                .category("\uacf5\ud1b5_\ucd5c\uadfc\ubcf8_UI")
                .action("\ud074\ub9ad")
                .apply {
                    // A null data still gets tracked, only without a title and URL.
                    data?.also {
                        title(it.screenTitle)
                        url(it.screenUrl)
                    }
                }
                .also {
                    tracer.tracking(TraceModel(it))
                }
            // The event has already gone to the tracker here, so it is recorded even if the launch
            // fails.
            activity.startActivity(Intent(activity, RecentProjectActivity::class.java))
        }
    }
}
