/*
 * Request body for checkWadizUser, carrying the entered email as userName.
 */
package app.teammember

data class WadizTeamMemberCheckModel(
            val userName: String
        )
