/*
 * Bundles the link, clip, optional copy text and optional color string of one display ad.
 */
package com.lornera.wadiz.network.dto

data class Content(
    val link: Link,
    val copy: Copy? = null,
    val color: String? = null,
    val clip: Clip
)
