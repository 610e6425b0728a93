/*
 * Supplies the intro screen's action labels and its music playback error message by reading string
 * resources through the given Context.
 */
package com.lornera.wadiz.view.intro

import android.content.Context
import com.lornera.wadiz.R

/** Android 리소스에서 인트로 문자열을 읽는 구현체. */
class AndroidIntroStrings(private val context: Context) : IntroStrings {
    /**
     * Each getter calls getString on every access, so nothing is cached and each read resolves
     * against the Context's current resources.
     */
    override val skipText: String
        get() = context.getString(R.string.intro_action_skip)
    override val startText: String
        get() = context.getString(R.string.intro_action_start)
    override val nextText: String
        get() = context.getString(R.string.intro_action_next)
    override val cancelText: String
        get() = context.getString(R.string.intro_action_cancel)
    override val confirmText: String
        get() = context.getString(R.string.intro_action_confirm)
    override val retryText: String
        get() = context.getString(R.string.intro_action_retry)
    override val errorText: String
        get() = context.getString(R.string.intro_error_music_play)
}
