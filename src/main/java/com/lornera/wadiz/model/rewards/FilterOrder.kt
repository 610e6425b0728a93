/*
 * Sort options for reward lists, each pairing a request parameter with a Korean display label. The
 * coming-soon entries reuse recommend, popular and recent, so a parameter alone does not identify
 * one entry.
 */
package com.lornera.wadiz.model.rewards

import java.io.Serializable

enum class FilterOrder(val param: String, val string: String): Serializable {
    Recommend("recommend", "추천순"),
    Popular("popular", "인기순"),
    Amount("amount", "모집금액순"),
    Closing("closing", "마감임박순"),
    Recent("recent", "최신순"),
    Support("support", "응원참여자순"),

    // 오픈예정
    RecommendComingSoon("recommend", "추천순"),
    PopularComingSoon("popular", "알림신청순"),
    ImminentComingSoon("imminent", "오픈임박순"),
    RecentComingSoon("recent", "최신순"),
    PostFeedComingSoon("postFeed", "지지서명순"),

    ;
}
