/*
 * A header row for the store home, with fixed id Long.MAX_VALUE - 2 and the header view type.
 */
package com.lornera.wadiz.model.home.store

import com.lornera.wadiz.model.cardconverter.ModelConvertible

import app.ui.base.ViewType

class StoreHeaderModel :
    StoreProductModel(Long.MAX_VALUE - 2, viewType = ViewType.SERVICE_HOME_HEADER_VIEW_TYPE.num),
    ModelConvertible
