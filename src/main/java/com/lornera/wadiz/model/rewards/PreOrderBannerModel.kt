package com.lornera.wadiz.model.rewards

import app.ui.base.ViewType
import com.lornera.wadiz.model.cardconverter.ModelConvertible

/**
 * 사전예약 배너
 */
open class PreOrderBannerModel : PreOrderProductModel(Long.MIN_VALUE + 1,viewType = ViewType.SERVICE_HOME_SYDATRA_VIEW_TYPE.num) ,ModelConvertible {

}
