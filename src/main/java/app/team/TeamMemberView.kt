/*
 * Declares the two callbacks the team member screen model uses to show an error message or close.
 */
package app.team

interface TeamMemberView {
    fun showError(message:String)
    fun close()
}
