package app.social

import app.bridge.BridgeActions

/**
 * UI events sent through BridgeActions callbacks. The permission banner sends
 * EVENT_MOVE_PERMISSION_SETTING with null data.
 */
enum class SocialEvent : BridgeActions {
    EVENT_SOCIAL_LINK,              // 소셜 연동
    EVENT_SOCIAL_CONTACTS_FIND,     // 친구찾기
    EVENT_CONTACTS_DELETE,
    EVENT_SHOW_LOADING,
    EVENT_MOVE_PERMISSION_SETTING,
    EVENT_SOCIAL_RECOMMEND
}
