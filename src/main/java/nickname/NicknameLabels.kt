/*
 * Declares the four text labels a nickname-change UI reads.
 */
package nickname

interface NicknameLabels {
    val title: String
    val positiveLabel: String
    val negativeLabel: String
    val hint: String
}
