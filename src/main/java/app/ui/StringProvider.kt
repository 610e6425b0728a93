package app.ui

/**
 * The labels MobileAuthViewModel tracks with a failed step: an invalid number (first), no code
 * entered (second), no number entered (third).
 */
interface StringProvider {
    fun getFirstLabel(): String
    fun getSecondLabel(): String
    fun getThirdLabel(): String
}
