/*
 * Turns one analytics tag into a list of GA4 event name and Bundle pairs, built on first read of
 * ga4 and then cached. convertGA4 picks a path from the tag's kind. Non-ecommerce tags become a
 * single "ua_event". Click and impression tags become item events plus an optional promotion
 * event. Each ecommerce bundle comes from convertBundle, which walks a key list and puts each
 * value either at the top level or in one nested item. With no tag, or a tag of no known kind, the
 * result is null.
 */
package com.lornera.wadiz.analytics

import android.os.Bundle
import app.ext.putParsedValue
import java.io.Serializable

data class TraceModel(val gaTag: GaTagInterface? = null, var firebaseModel: FirebaseModel? = null,
                      var wadiModel: WadiModel? = null, val url: String? = null) : Serializable {

    val ga4: List<Pair<String, Bundle>>? by lazy {
        convertGA4()
    }

    /**
     * Returns null when gaTag is null or any required key has no value; otherwise it returns a
     * parent bundle whose "items" array holds the child bundle.
     */
    private fun convertBundle(keyList: List<GAEcommerceKey>): Bundle? {
        gaTag?.let {
            val parent = Bundle()
            val args = Bundle()

            keyList.forEach { key ->
                val (uaKey, required, ga4Event, isParent) = key
                val value = it.getData(uaKey)
                // A missing required value drops the whole event
                if (required && value == null) {
                    // Because forEach is inline, this returns from convertBundle itself, and the
                    // caller's ?.let then adds no event.
                    return null
                }
                // An optional key with a null value is skipped entirely, hoisting included.
                value?.let { v ->
                    when (isParent) {
                        true -> parent.putParsedValue(ga4Event, v)
                        else -> args.putParsedValue(ga4Event, v)
                    }

                    // Hoisted parameters are also copied to the top level with an "ec_" prefix
                    GaTagInterface.ga4ParameterHoisting.find { hoistingKey ->
                        hoistingKey == ga4Event || hoistingKey == uaKey
                    }?.let { hoistingKey ->
                        parent.putParsedValue("ec_$hoistingKey", v)
                    }
                }
            }
            // The array always holds exactly one bundle, even when no value went into args.
            parent.putParcelableArray("items", arrayOf(args))
            return parent
        }
        return null
    }

    private fun convertGA4(): MutableList<Pair<String, Bundle>>? {
        return when {
            // Branch order matters: a tag flagged as non-ecommerce takes this path even if it is
            // also a click or an impression.
            gaTag?.isNotEcommerce == true -> {
                mutableListOf<Pair<String, Bundle>>().apply {
                    val arg = Bundle()
                    GaTagInterface.ga4EventForMap.forEach {
                        arg.putString(it.value, gaTag.getData(it.key))
                    }
                    // Written after the mapped fields, so it overwrites any mapped key with the
                    // same name.
                    arg.putString("channel_type", "ANDROID_APP")
                    add("ua_event" to arg)
                }
            }
            gaTag?.isClick == true -> {
                mutableListOf<Pair<String, Bundle>>().apply {
                    convertBundle(GaTagInterface.clickKeyList)?.let {
                        add("select_item" to it)
                    }

                    // The match ignores case, so an action like "Promo_Click" adds the promotion
                    // event, while a null action skips it. If both bundles fail, the list is empty
                    // rather than null.
                    if (gaTag.action?.contains("promo", true) == true) {
                        convertBundle(GaTagInterface.clickPromoKeyList)?.let {
                            add("select_promotion" to it)
                        }
                    }
                }
            }
            gaTag?.isImpression == true -> {
                mutableListOf<Pair<String, Bundle>>().apply {
                    convertBundle(GaTagInterface.impressionKeyList)?.let {
                        add("view_item_list" to it)
                    }

                    if (gaTag.action?.contains("promo", true) == true) {
                        convertBundle(GaTagInterface.impressionPromoKeyList)?.let {
                            add("view_promotion" to it)
                        }
                    }
                }
            }
            else -> null
        }
    }
}
