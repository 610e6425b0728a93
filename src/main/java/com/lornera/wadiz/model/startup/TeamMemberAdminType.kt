/*
 * Enumerates the admin levels a team member can hold, including NONE.
 */
package com.lornera.wadiz.model.startup

enum class TeamMemberAdminType(type: String) {
    ADMIN("ADMIN"),
    SUPER("SUPER"),
    NONE("NONE"),
}
