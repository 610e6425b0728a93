/*
 * Describes one open-disclosure maker card and hands the campaign id's hash and its view type enum
 * to BaseMakerCardType. The projectType string drives both the analytics label and the store
 * check.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

data class MyWadizOpenDisclosureModel(
  val campaignId : Long,
  val title : String,
  val photoUrl : String?,
  val studioUrl : String,
  private val projectType : String = "",
  override val viewTypeEnum: MyWadizMakerViewType =
    MyWadizMakerViewType.T_MAKER_PROJECT_OPEN_DISCLOSURE
) : BaseMakerCardType(campaignId.hashCode(), viewTypeEnum) {

  override val viewType: Int = viewTypeEnum.viewType

  fun getTraceModel(isClick: Boolean = false): TraceModel {
    // The label joins id and type with an underscore: campaign 42 of type STORE gives "42_STORE",
    // while the default empty type gives "42_".
    return TraceModelEvent.eventMyWadizMakerEvent(MakerEventType.OPEN_DISCLOSURE, "${campaignId}_$projectType", isClick)
  }

  fun isStore(): Boolean {
    return projectType == "STORE"
  }
}
