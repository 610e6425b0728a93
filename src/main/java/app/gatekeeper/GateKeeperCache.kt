/*
 * Keeps one name-keyed map of GateKeeper entries for each app id. replaceGateKeepers builds a new
 * map and swaps it in whole. getGateKeepers returns a fresh list copy, or null if that app id was
 * never stored.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {

    private val gateKeepersByAppId = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val cache = gateKeepersByAppId[appId] ?: return null
        val result = ArrayList<GateKeeper>(cache.size)
        for ((_, value) in cache) {
            result.add(value)
        }
        return result
    }

    fun replaceGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {

        val cache = ConcurrentHashMap<String, GateKeeper>()

        for (item in gateKeeperList) {
            // A later item with the same name overwrites an earlier one, so [a=true, a=false]
            // stores only a=false.
            cache[item.name] = item
        }

        // The map is filled before it is published, so readers see either the old map or the
        // complete new one.
        gateKeepersByAppId[appId] = cache
    }
}
