/*
 * Pairs one curation card with its curation title and list position.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.model.card.CurationCommonCard

data class HorizontalCurationData(val item: CurationCommonCard, val curationTitle: String?, val position: Int)
