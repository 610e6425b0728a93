/*
 * Ad content with a required link, and optional copy and color.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.Link

data class MyWadizContent(
    val link: Link,
    val copy: MyWadizCopy? = null,
    val color: String? = null
)
