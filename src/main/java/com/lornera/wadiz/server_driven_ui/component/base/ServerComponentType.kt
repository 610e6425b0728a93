package com.lornera.wadiz.server_driven_ui.component.base

/***
 * 엔드포인트를 통해 전달된 string type  값과
 * 실제 마크업 type과 매칭하는 타입 enum class
 */
enum class ServerComponentType {
    /**
     * Each name is the string key in serverDrivenUiTypeMap; renaming breaks matching.
     */
    TEXT,
    TEXT_VALUE,
    BUTTON,
    IMAGE,
    IMAGE_TEXT,
    DRAWABLE_BUTTON,
    CUSTOM_EXPAND,
    RANDOM_COUPON_SCRATCH_VIEW,
    RANDOM_COUPON_COMPLETE_VIEW
}
