package com.lornera.wadiz.view.contacts.test

import app.bridge.BridgeActions

/**
 * Actions of the contacts test screen. Each carries the label its row shows; rows are told apart
 * by that label.
 */
sealed class TestEvent(val testName: String) : BridgeActions {
    class MoveLogin : TestEvent("Log in")

    class OsInsertRandomContacts : TestEvent("Insert random OS contacts")

    class Permission : TestEvent("Contacts permission")

    class Sync : TestEvent("Sync contacts")

    class Switch(testName: String) : TestEvent(testName)

    class LocalSyncDatabaseDelete : TestEvent("Delete local sync database")

    class ServerDelete : TestEvent("Delete synced contacts on the server")
}
