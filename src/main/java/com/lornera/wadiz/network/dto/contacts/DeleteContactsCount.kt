/*
 * Wraps a single deletedCount integer, used as the data of ResponseDeleteContacts.
 */
package com.lornera.wadiz.network.dto.contacts

data class DeleteContactsCount(val deletedCount: Int)
