/*
 * The two reply choices, each with the status string it carries.
 */
package app.ir.request

enum class RequestType(val status: String) {
    REQ_TYPE_APPROVE("APPROVED"),
    REQ_TYPE_DENY("REJECTED") }
