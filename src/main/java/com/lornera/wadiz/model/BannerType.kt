package com.lornera.wadiz.model

/**
 * The bannerType form field of eventBannerInfo (sent by name). W is the intro event banner, the
 * type EventInfo.isValidIntroEvent accepts.
 */
enum class BannerType { W }
