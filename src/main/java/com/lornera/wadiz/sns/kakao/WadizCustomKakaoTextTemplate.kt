/*
 * Text message template implementing the Kakao SDK DefaultTemplate, with optional custom buttons;
 * objectType is always "text".
 */
package com.lornera.wadiz.sns.kakao

import com.kakao.sdk.template.model.DefaultTemplate
import com.kakao.sdk.template.model.Link

data class WadizCustomKakaoTextTemplate @JvmOverloads constructor(
    val text: String,
    val link: Link,
    val buttons: List<CustomButton>? = null,
    val buttonTitle: String? = null,
) : DefaultTemplate {
    val objectType: String = "text"
}
