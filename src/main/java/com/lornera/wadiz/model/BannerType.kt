package com.lornera.wadiz.model

/**
 * The bannerType form field of eventBannerInfo (sent by name). No caller names a type yet.
 */
enum class BannerType
