/*
 * Shared screen size flow, 0 by 0 until first set.
 */
@file:JvmName("ScreenSizeKt")

package com.lornera.wadiz.model

import kotlinx.coroutines.flow.MutableStateFlow

val screenSize = MutableStateFlow(ScreenSize(0f, 0f))
