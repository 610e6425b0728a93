package com.lornera.wadiz.model.rewards

import app.ui.base.ViewType

/**
 * 사전예약 카테고리 영역
 */
open class PreOrderCategoryModel : PreOrderProductModel(Long.MIN_VALUE + 2, viewType = ViewType.SERVICE_HOME_CATEGORY_VIEW_TYPE.num) {

}
