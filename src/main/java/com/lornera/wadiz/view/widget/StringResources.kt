/*
 * Reads two string resources once, at construction, so every later read reuses the fetched text.
 */
package com.lornera.wadiz.view.widget

import android.content.Context
import com.lornera.wadiz.R

class StringResources(
    private val context: Context
) {
    val firstLabel: String = context.getString(R.string.kakao_set_user_intro_text)
    val secondLabel: String = context.getString(R.string.kakao_set_user_intro_sub_text)
}
