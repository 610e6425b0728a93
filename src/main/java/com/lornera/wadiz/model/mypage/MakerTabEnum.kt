/*
 * Maps each maker tab to its web path, and maps a path back to its tab.
 */
package com.lornera.wadiz.model.mypage

import app.reorder.MakerTabType

enum class MakerTabEnum(val url: String): MakerTabType {
    //메이커 탭 리스트
    MAKER_HOME("/web/mywadiz/maker"),
    MAKER_AD("/web/mywadiz/maker/ad"),
    MAKER_SCHEDULE("/web/mywadiz/maker/schedule");

    companion object {
       private val map = HashMap<String, MakerTabEnum>()
        init {
           MakerTabEnum.values().forEach {
               map[it.url] = it
           }
        }

        /**
         * Returns null for a null or unlisted path; a path matches only when it equals a tab's url
         * exactly.
         */
        fun from(url: String?) = map[url]
    }
}
