/*
 * Turns a raw maker-page response into a typed MakerPageState and the two URLs the screen opens.
 * Status is resolved once, when the object is built, and landingUrl reads it, so status must stay
 * declared above landingUrl or it would still be unset when landingUrl is computed.
 */
package com.lornera.wadiz.model.mypage

data class MyPageMakerPageStateModel(
    private val pageState: String? = null,
    private val corpNo: Long? = 0L,
    val isApproved: Boolean = true,
    val rejectMessage: String? = null,
    private val landing: String? = null,
    val infoMessage: String? = null
) {
    /**
     * Compares pageState with each state's key in turn; null or any string that matches no key
     * falls to None.
     */
    val status: MakerPageState = when (pageState) {
        MakerPageState.Low.key -> MakerPageState.Low
        MakerPageState.Middle.key -> MakerPageState.Middle
        MakerPageState.High.key -> MakerPageState.High
        MakerPageState.Completion.key -> MakerPageState.Completion
        else -> MakerPageState.None
    }
    /**
     * corpNo is inserted as is, so the default 0 gives "corpNo=0".
     */
    val retryAuthUrl: String = "/web/maker/registration?corpNo=$corpNo"
    /**
     * A non-empty landing value from the response always wins; only null or empty falls back to a
     * path chosen by status.
     */
    val landingUrl: String =
        if (landing.isNullOrEmpty()) {
            // This when has no else, so a new MakerPageState value will not compile until it is
            // mapped here.
            when(status) {
                MakerPageState.None -> "/web/maker/registration"
                MakerPageState.Low -> "/studio/maker/${corpNo}/baseinfo"
                MakerPageState.Middle,
                MakerPageState.High,
                MakerPageState.Completion -> "/studio/maker/${corpNo}/baseinfo"
            }
        }
        else landing

}
