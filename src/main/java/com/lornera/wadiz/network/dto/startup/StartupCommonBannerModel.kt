/*
 * Describes a banner where only title and backgroundColor are required; photo, link, description
 * and button text may be null.
 */
package com.lornera.wadiz.network.dto.startup

data class StartupCommonBannerModel(
    val title: String,
    val backgroundColor: String,
    val photoUrl: String? = null,
    val linkUrl: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
)
