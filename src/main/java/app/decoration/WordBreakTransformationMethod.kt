/*
 * Keeps TextView text from breaking lines at hyphens and spaces by swapping them for non-breaking
 * forms at display time, without changing the stored text. A single shared instance is created on
 * the first access to instance.
 */
package app.decoration

import android.text.method.ReplacementTransformationMethod

/** Replaces '-' and ' ' with their non-breaking forms so lines are not wrapped at them. */
class WordBreakTransformationMethod private constructor() : ReplacementTransformationMethod() {

    /**
     * ReplacementTransformationMethod replaces each character found in getOriginal with the
     * character at the same index in getReplacement.
     */
    override fun getOriginal(): CharArray = ORIGINAL

    override fun getReplacement(): CharArray = REPLACEMENT

    companion object {
        private var cachedInstance: WordBreakTransformationMethod? = null
        val instance: WordBreakTransformationMethod
            get() {
                if (cachedInstance == null) {
                    cachedInstance = WordBreakTransformationMethod()
                }
                return cachedInstance!!
            }

        private val HYPHENS = charArrayOf('-', '\u2011')
        private val SPACES = charArrayOf(' ', '\u00A0') // Space, Nonbreaking space

        /**
         * ORIGINAL and REPLACEMENT are matched by index: '-' maps to the second HYPHENS entry, and
         * ' ' maps to the non-breaking space.
         */
        private val ORIGINAL = charArrayOf(HYPHENS[0], SPACES[0])
        private val REPLACEMENT = charArrayOf(HYPHENS[1], SPACES[1])
    }
}
