package start

import org.junit.rules.ExternalResource
import standin.server.StandInServer

/** The servers the app calls, on this machine (README, "Server stand-in"), for the whole test class. */
class StandInServerRule : ExternalResource() {
    override fun before() {
        StandInServer.start()
    }

    override fun after() {
        StandInServer.stop()
    }
}
