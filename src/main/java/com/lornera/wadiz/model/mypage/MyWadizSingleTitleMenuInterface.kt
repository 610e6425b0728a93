/*
 * Contract for a single-title My page menu row that data binding can show or hide through an
 * observable flag, with an optional click callback that receives the link.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableBoolean

import com.lornera.wadiz.analytics.TraceModel

interface MyWadizSingleTitleMenuInterface {
  val id : Int
  var menuTitle: String?
  var title: String?
  val badgeCount: String?
  var link: String?
  var imageResId: Int?
  val clickAction: ((link: String) -> Unit)?
  var isVisible: ObservableBoolean
  val traceModel: TraceModel?
}
