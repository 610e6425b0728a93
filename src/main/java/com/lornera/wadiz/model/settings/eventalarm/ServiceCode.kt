/*
 * The services an alarm switch can belong to, each mapped to a lowercase API code, such as FUNDING
 * to "funding".
 */
package com.lornera.wadiz.model.settings.eventalarm

enum class ServiceCode {
    FUNDING,
    STARTUP;

    fun toAppApiServiceCode(): String {
        return when (this) {
            FUNDING -> "funding"
            STARTUP -> "startup"
        }
    }
}
