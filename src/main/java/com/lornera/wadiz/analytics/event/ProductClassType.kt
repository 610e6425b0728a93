/*
 * Product kinds with Korean page labels, English type codes and action-name prefixes; from()
 * resolves a code string to a kind.
 */
package com.lornera.wadiz.analytics.event

import java.util.HashMap

enum class ProductClassType(
    val korean: String, val english: String, val prefix: String
) {
    Funding("펀딩", "REWARD", ""),
    ComingSoon("오픈예정", "COMING_SOON", "Coming_"),
    PreOrder("프리오더", "PREORDER", "Preorder_"),
    Store("스토어", "STORE", "Store_");

    companion object {
        private val map = HashMap<String, ProductClassType>().apply {
            values().forEach { this[it.english] = it }
        }

        /**
         * FUNDING is an alias of REWARD, so from("FUNDING") returns Funding; unknown or null codes
         * give null.
         */
        fun from(english: String?): ProductClassType? {
            val className = when (english) {
                "FUNDING" -> Funding.english
                else -> english
            }
            return if(className != null) map[className] else null
        }
    }
}
