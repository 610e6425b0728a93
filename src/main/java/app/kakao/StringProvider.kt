package app.kakao

/**
 * Texts a view model needs without holding a Context (MyProfileViewModel's SNS link result).
 */
interface StringProvider {
    fun linkSuccessMessage(): String
}
