/*
 * The origins a team member can have, looked up by constant name.
 */
package com.lornera.wadiz.model.startup

/**
 * The string argument is not stored. getMemberType looks up constants by their name.
 */
enum class TeamMemberType(type: String) {
    MANUAL("MANUAL"),
    WADIZ("WADIZ")
}
