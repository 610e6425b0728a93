/*
 * Hosts the my-activities screen in a fragment container. launch sends an analytics click tag,
 * adding the calling screen's title and URL when data is given, then starts this activity with the
 * initial page index as an extra.
 */
package com.lornera.wadiz.view.recent

import android.app.Activity
import android.content.Intent
import app.binding.FragmentContainerBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyActivitiesActivity : MyActivitiesActivityBase<FragmentContainerBinding>(R.layout.fragment_container) {

  /**
   * Ordinals serve as pager page indexes in MyActivitiesMainFragment, so RECENT (0) and WISH (1)
   * must keep the same order as its page list.
   */
  enum class InitPage {
    RECENT, WISH
  }

  companion object {

    fun launch( tracer: TracerInterface, activity: Activity, data: ScreenViewData?, initPage: InitPage? = InitPage.RECENT) {
      val tag: GaTagInterface = GaTag()
        .category("공통_최근본_UI")
        .action("클릭")
      if (data != null) {
        tag.title(data.screenTitle)
        tag.url(data.screenUrl)
      }
      tracer.tracking(TraceModel(tag))
      val intent = Intent(activity, MyActivitiesActivity::class.java)
      intent.putExtra("extra_init_page", initPage?.ordinal)
      activity.startActivity(intent)
    }
  }
}
