/*
 * Categories of member entry, passed to ElementListAdapter as its element type.
 */
package app.startup.element

enum class MemberCategory {
    INVEST_ORGANIZATION,
    MEMBER_EDUCATION,
    MEMBER_CARREER
}
