/*
 * Contract for a My page sub-menu row whose subtitle and visibility are observable for data
 * binding, so either can change after the row is built.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.lornera.wadiz.analytics.TraceModel

interface MyWadizSubMenuInterface {
  val id : Int
  var title: String?
  var subtitle: ObservableField<String>
  var link: String?
  var imageResId: Int?
  var isVisible: ObservableBoolean
  val traceModel: TraceModel?
  val external: Boolean
  var subtitleColor: Int?
}
