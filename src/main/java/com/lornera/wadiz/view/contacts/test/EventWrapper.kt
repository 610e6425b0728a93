/*
 * Open wrapper around a single TestEvent that subclasses can extend.
 */
package com.lornera.wadiz.view.contacts.test

open class EventWrapper(val event: TestEvent)
