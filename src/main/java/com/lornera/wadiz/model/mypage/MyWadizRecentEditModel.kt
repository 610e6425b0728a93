/*
 * Describes one recently edited maker project card. Its projectType string picks the title
 * resource, decides whether the banner shows, answers the store check and ends the analytics label
 * built for each event type.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

data class MyWadizRecentEditModel(
  val projectId: Long,
  val projectTitle: String?,
  val photoUrl: String?,
  val studioUrl: String,
  private val projectType: String,
override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_PROJECT_RECENT_EDIT
) : BaseMakerCardType(projectId.hashCode(), viewTypeEnum) {

  /**
   * This is fixed to the recent-edit view type, so passing a different viewTypeEnum does not
   * change it.
   */
  override val viewType: Int = MyWadizMakerViewType.T_MAKER_PROJECT_RECENT_EDIT.viewType

  /**
   * Matching is exact and case-sensitive: only "STORE" picks the store title and only "FUNDING"
   * shows the banner, so any other value gets the plain title and no banner.
   */
  val cardTitleRes: Int = if (projectType == "STORE") R.string.title_edit_recent_store_ms else R.string.title_edit_recent_ms
  val isShowBanner: Boolean = projectType == "FUNDING"

  fun getTraceModel(type: MakerEventType, isClick: Boolean = false): TraceModel{
    return TraceModelEvent.eventMyWadizMakerEvent(type, "${projectId}_$projectType", isClick)
  }

  fun isStore(): Boolean {
    return projectType == "STORE"
  }
}
