/*
 * A recommendation kind given as a string code, mapped to the string resource for its suffix.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.R

data class Recommendation(
    val type: String
) {
    /**
     * Returns the short suffix when isReward is true and the "_fully" variant otherwise; any
     * unmatched type, e.g. "VIEW", falls to the coming-soon applicant strings, as
     * COMING_SOON_APPLICANT does.
     */
    fun getPostfixRes(isReward: Boolean): Int = when (type) {
        RECOMMENDATION_LIKE -> if (isReward) R.string.recommendation_postfix_like else R.string.recommendation_postfix_like_fully
        RECOMMENDATION_SUPPORT -> if (isReward) R.string.recommendation_postfix_support else R.string.recommendation_postfix_support_fully
        RECOMMENDATION_FUNDING -> if (isReward) R.string.recommendation_postfix_funding else R.string.recommendation_postfix_funding_fully
        else -> if (isReward) R.string.recommendation_postfix_coming_soon_applicant else R.string.recommendation_postfix_coming_soon_applicant_fully
    }

    companion object {
        const val RECOMMENDATION_SUPPORT = "SUPPORT"
        const val RECOMMENDATION_FUNDING = "FUNDING"
        const val RECOMMENDATION_LIKE = "LIKE"
        const val RECOMMENDATION_COMING_SOON_APPLICANT = "COMING_SOON_APPLICANT"
    }
}
