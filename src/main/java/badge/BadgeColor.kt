package badge

/**
 * Colour family of a small label badge; screens map each entry to their own text and tint colours.
 */
enum class BadgeColor {
    Red,
    Gray,
    Mint
}
