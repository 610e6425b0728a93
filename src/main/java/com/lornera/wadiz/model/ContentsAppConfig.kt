package com.lornera.wadiz.model

import android.os.Parcelable
import com.lornera.wadiz.network.dto.ContentsAppConfigModel
import com.lornera.wadiz.network.dto.ShowFloatingButton
import kotlinx.parcelize.Parcelize

/**
 * The app's remote content settings ("appConfig") as the screens read them: which floating buttons a
 * web page shows.
 */
@Parcelize
class ContentsAppConfig(val model: ContentsAppConfigModel) : Parcelable {

    /** The floating-button entry for a page: a plain link the url contains, else a link read as a pattern. */
    fun getAppInfoFloatingButton(url: String): ShowFloatingButton? =
        model.common.floatingButton?.firstOrNull { url.contains(it.link) }
            ?: model.common.floatingRegExpButton?.firstOrNull {
                runCatching { Regex(it.link).containsMatchIn(url) }.getOrDefault(false)
            }
}
