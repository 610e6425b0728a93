/*
 * Lists four curation product kinds, each carrying a Korean label in displayName.
 */
package com.lornera.wadiz.model.card

enum class CurationProductType(val displayName: String) {
    FUNDING("펀딩"),
    PREORDER("예약구매"),
    FUNDING_SOON("오픈예정"),
    STORE("바로구매"),
}
