/*
 * Five inbox categories: four specific kinds plus an ALL option.
 */
package com.lornera.wadiz.network.dto.inbox

enum class InboxType {
    ACTIVITY,
    KEYWORD,
    SUPPORTER,   // 후원
    MAKER,       // 메이커
    ALL
}
