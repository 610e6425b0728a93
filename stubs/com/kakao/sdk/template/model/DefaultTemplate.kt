// Stand-in for the Kakao SDK's message templates (see com/kakao/sdk/common/KakaoSdk.kt).
package com.kakao.sdk.template.model

/** A KakaoTalk message template. */
interface DefaultTemplate

class FeedTemplate(val content: Content, val buttonTitle: String? = null) : DefaultTemplate

class Content(
    val title: String,
    val imageUrl: String,
    val link: Link,
    val description: String? = null,
)

class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
)
