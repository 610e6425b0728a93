package com.lornera.wadiz.model.rewards

import app.ui.base.ViewType
import com.lornera.wadiz.model.cardconverter.ModelConvertible

/**
 * 사전예약 헤더
 */
open class PreOrderHeaderModel : PreOrderProductModel(Long.MIN_VALUE + 3, viewType = ViewType.SERVICE_HOME_HEADER_VIEW_TYPE.num) ,ModelConvertible {

}
