package app.teammember

/** The presenter's team id under the setter name TeamMembersFragment calls. */
internal fun TeamMemberPresenter.setTeamId(id: Long) {
    teamId = id
}
