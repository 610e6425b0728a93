/*
 * Builds analytics models for the search page from a fixed page URL and an optional stored target
 * URL. It is Parcelable in form only: writing stores a single int, and reading consumes it and
 * returns a new default instance, so no field values survive a parcel round trip.
 */
package com.lornera.wadiz.view.search.fragment

import android.os.Parcel
import android.os.Parcelable
import com.lornera.wadiz.analytics.WadiModel

class SearchWadiTag: Parcelable {

    private var pageUrl: String = "/web/wcampaign/search"
    private var targetUrl: String? = null

    /**
     * A non-null targetUrl argument takes precedence over the stored field.
     */
    fun toWadiModel(action: String? = null,targetUrl: String? = null, tagId: String? = null, referer: String? = null): WadiModel {
        return WadiModel(pageUrl,action, tagId, targetUrl ?: this.targetUrl, referer)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchWadiTag> = TagCreator()

        const val TAG_SEARCH_RECENT_DELETE_ALL = "Search_recent_delete_all"
    }

    class TagCreator : Parcelable.Creator<SearchWadiTag> {
        override fun createFromParcel(parcel: Parcel): SearchWadiTag {
            parcel.readInt()
            return SearchWadiTag()
        }

        override fun newArray(size: Int): Array<SearchWadiTag?> {
            return arrayOfNulls(size)
        }
    }
}
