/*
 * Overrides message as a non-null String, so readers need no null check.
 */
package com.lornera.wadiz.view.base

class ContactSyncException(message: String): Exception(message) {
    override val message = message
}
