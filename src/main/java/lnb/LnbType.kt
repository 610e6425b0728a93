package lnb

/**
 * The investment LNB tab an equity main category belongs to.
 */
enum class LnbType {
    ComingSoon,
    Startup,
    Culture,
    Bond,
}
