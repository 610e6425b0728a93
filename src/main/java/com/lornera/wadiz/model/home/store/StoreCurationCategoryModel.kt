/*
 * A category row for the store home, built with fixed id Long.MAX_VALUE - 1.
 */
package com.lornera.wadiz.model.home.store

import app.ui.base.ViewType

class StoreCurationCategoryModel :
    StoreProductModel(Long.MAX_VALUE - 1, viewType = ViewType.SERVICE_HOME_CATEGORY_VIEW_TYPE.num)
