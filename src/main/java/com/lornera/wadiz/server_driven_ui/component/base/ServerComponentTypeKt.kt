@file:JvmName("ServerComponentTypeKt")

package com.lornera.wadiz.server_driven_ui.component.base

import com.lornera.wadiz.server_driven_ui.component.RandomCouponCompleteComponent
import com.lornera.wadiz.server_driven_ui.component.RandomCouponScratchComponent
import com.lornera.wadiz.server_driven_ui.component.ServerButtonComponent
import com.lornera.wadiz.server_driven_ui.component.ServerCustomExpandableComponent
import com.lornera.wadiz.server_driven_ui.component.ServerDrawableButtonComponent
import com.lornera.wadiz.server_driven_ui.component.ServerImageComponent
import com.lornera.wadiz.server_driven_ui.component.ServerImageTextComponent
import com.lornera.wadiz.server_driven_ui.component.ServerTextComponent
import com.lornera.wadiz.server_driven_ui.component.ServerTextValueComponent

// string to markup component class 매핑용 map
val serverDrivenUiTypeMap: Map<String, Class<out ServerBaseViewComponent>> = mapOf(
    ServerComponentType.TEXT.name to ServerTextComponent::class.java,
    ServerComponentType.TEXT_VALUE.name to ServerTextValueComponent::class.java,
    ServerComponentType.BUTTON.name to ServerButtonComponent::class.java,
    ServerComponentType.IMAGE.name to ServerImageComponent::class.java,
    ServerComponentType.IMAGE_TEXT.name to ServerImageTextComponent::class.java,
    ServerComponentType.DRAWABLE_BUTTON.name to ServerDrawableButtonComponent::class.java,
    ServerComponentType.CUSTOM_EXPAND.name to ServerCustomExpandableComponent::class.java,
    ServerComponentType.RANDOM_COUPON_SCRATCH_VIEW.name to RandomCouponScratchComponent::class.java,
    ServerComponentType.RANDOM_COUPON_COMPLETE_VIEW.name to RandomCouponCompleteComponent::class.java
)
