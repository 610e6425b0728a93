/*
 * Holds tag fields as a key-to-string map, with copies made through the copy constructor, and
 * gives readers snapshots rather than the live map.
 */
package com.lornera.wadiz.analytics

class Ga4Tag : Ga4TagInterface {

    private val _dataMap = hashMapOf<Ga4Key, String>()

    constructor()
    constructor(gaTag: Ga4TagInterface) : this() {
        _dataMap.putAll(gaTag.dataMap)
    }

    override fun clone(): Ga4TagInterface = Ga4Tag(this)

    override fun putAll(map: Map<Ga4Key, String>) {
        _dataMap.putAll(map)
    }

    /**
     * toMap builds a new map on each read, so a returned map never sees later changes.
     */
    override val dataMap: Map<Ga4Key, String>
        get() = _dataMap.toMap()

    // Null values are ignored so existing entries are kept
    override fun setDataMap(key: Ga4Key, value: String?) {
        _dataMap[key] = value ?: return
    }

    override fun toString(): String {
        return dataMap.toString()
    }
}
