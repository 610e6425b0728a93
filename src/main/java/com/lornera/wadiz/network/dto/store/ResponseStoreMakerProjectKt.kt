/*
 * Turns a store project into a maker widget entity. It adds the widget settings and order count
 * and stamps the entity with the current time, formatted by WidgetViewBuilder.
 */
@file:JvmName("ResponseStoreMakerProjectKt")

package com.lornera.wadiz.network.dto.store

import app.entity.StoreMakerWidgetEntity
import com.lornera.wadiz.view.widget.WidgetViewBuilder
import java.util.Date

/**
 * A null title, image or image url is stored as an empty string.
 */
fun ResponseStoreMakerProject.StoreProject.toStoreMakerWidgetEntity(
    widgetId: Int,
    userId: String,
    isDarkTheme: Boolean,
    transparentPercent: Int,
    orderCount: Int
) = StoreMakerWidgetEntity(
    widgetId,
    userId,
    projectNo,
    title ?: "",
    featuredImage?.url ?: "",
    isDarkTheme,
    transparentPercent,
    orderCount,
    WidgetViewBuilder.getDateFormat().format(Date())
)
