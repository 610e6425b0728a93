/*
 * Lists product kinds, and toString returns each kind's label. The from function looks up a
 * constant by its enum name, not its label, and returns null for unknown names.
 */
package com.lornera.wadiz.network.dto.home

@Suppress("EnumEntryName")
enum class ProductType(val ga: String) {
    /* 펀딩 */
    REWARD("펀딩"),
    EQUITY(""),
    /* 스토어 */
    STORE("스토어"),
    /* 오픈예정 */
    COMING_SOON("오픈예정"),
    /* 프리오더 */
    PREORDER("프리오더");

    override fun toString(): String {
        return ga
    }

    companion object {
        private val map = values().associateBy(ProductType::name)

        @JvmStatic
        fun from(value: String): ProductType? = map[value]
    }
}
