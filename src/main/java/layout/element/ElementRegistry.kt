/*
 * Maps the type strings of server-sent layout elements to the component classes that render them,
 * so a caller can pick the class to build by name.
 */
package layout.element

import server.component.CouponResultComponent
import server.component.RevealComponent
import server.component.ServerButtonComponent
import server.component.ServerCustomExpandableComponent
import server.component.ServerDrawableButtonComponent
import server.component.ServerFormattedTextComponent
import server.component.ServerImageComponent
import server.component.ServerImageTextComponent
import server.component.ServerTextComponent

object ElementRegistry {
    /**
     * Keys match exactly and case-sensitively, as with any Map lookup; an unknown type string
     * yields null, so callers must handle types missing here. Every value must extend
     * LayoutElement.
     */
    val elementTypes: Map<String, Class<out LayoutElement>> = mapOf(
        "TEXT" to ServerTextComponent::class.java,
        "TEXT_VALUE" to ServerFormattedTextComponent::class.java,
        "BUTTON" to ServerButtonComponent::class.java,
        "IMAGE" to ServerImageComponent::class.java,
        "IMAGE_TEXT" to ServerImageTextComponent::class.java,
        "DRAWABLE_BUTTON" to ServerDrawableButtonComponent::class.java,
        "CUSTOM_EXPAND" to ServerCustomExpandableComponent::class.java,
        "RANDOM_COUPON_SCRATCH_VIEW" to RevealComponent::class.java,
        "RANDOM_COUPON_COMPLETE_VIEW" to CouponResultComponent::class.java
    )
}
