package com.lornera.wadiz.network.dto.makerpage

/**
 * toMakerPage maps the server grade string to these by exact name.
 */
enum class MakerClubGrade constructor(val url: String) {
    /** 일반 메이커 등급 */
    MEMBER("https://www.crowdfund.example/link/makerclub_member"),

    /** 골드 메이커 */
    GOLD("https://www.crowdfund.example/link/makerclub_gold"),

    /** 플래티늄 메이커 */
    PLATINUM("https://www.crowdfund.example/link/makerclub_platinum")
}
