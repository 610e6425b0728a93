package com.lornera.wadiz.view.intro

/** The intro screen's button and error texts; AndroidIntroStrings reads them from resources. */
interface IntroStrings {
    val skipText: String
    val startText: String
    val nextText: String
    val cancelText: String
    val confirmText: String
    val retryText: String
    val errorText: String
}
