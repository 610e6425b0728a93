/*
 * Describes one short-form video and its linked projects, builds the web paths that open it, and
 * supports keyword and price filtering and list diffing. The detail path and both filters look
 * only at the first project. The hand-written Parcelable pair writes and reads fields in one fixed
 * order, with an int flag before each nullable value, so both methods must change together.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import app.ext.appendQueryParam
import app.ui.base.DiffableItem
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.model.filter.DynamicFilterInterface

open class VideoYoutubeDataResponse(
    open val title: String,
    open val youtubeId: String,
    open val projects: List<ShortFormDataResponse.Project>?,
    open val thumbnailUrl: String?,
    open val displayTag: String?,
    open val priority: Int? = Int.MAX_VALUE
) : DiffableItem<String>, Parcelable, DynamicFilterInterface {

    /**
     * Built on first use, and carries only the video id as a query parameter.
     */
    val shortsLandingUrl by lazy { "/web/video/shorts".appendQueryParam("videoId", youtubeId) }
    val videDetailPath: String

    init {
        val detailPath = youtubeId?.let { "/web/video/detail".appendQueryParam("videoId", youtubeId) } ?: "/web/video/detail"
        // The first project's id and type are appended to the detail path when present
        videDetailPath = firstProject?.let {
            detailPath.appendQueryParam("id", it.id.toString()).appendQueryParam("type", it.type.toString())
        } ?: detailPath
    }

    /**
     * Null when projects is null or empty. Every project-based path, filter and query parameter
     * uses only this element.
     */
    val firstProject get() = projects?.firstOrNull()

    /**
     * Two entries with the same youtubeId count as one item when diffing.
     */
    override fun diff(): String = youtubeId

    open val impressionTraceModel: List<TraceModel> by lazy {
        listOf(with(TraceModelEvent) { eventShortForm("비디오(홈)_키비주얼_숏폼", EventActionType.Impression) }.also { traceModel ->
            traceModel.gaTag?.let { gaModel ->
                gaModel.dl("/web/video/main")
                gaModel.title("비디오(홈)")
            }
        })
    }

    override val viewType: Int get() = 0

    override fun filterKeyword(keyword: String): Boolean {
        // Splits the keyword on the middle dot and trims each piece. Any piece found in the title,
        // the display tag, or the first project's title, category or hash tags is a match, so "a ·
        // b" checks "a" and "b". An empty piece always matches.
        return keyword.split("·").map { it.trim() }.any { singleKeyword ->
            title.contains(singleKeyword)
                || firstProject?.hashTag?.any { it.contains(singleKeyword) } == true
                || firstProject?.categoryName?.contains(singleKeyword) == true
                || firstProject?.title?.contains(singleKeyword) == true
                || displayTag?.contains(singleKeyword) == true
        }
    }

    override fun filterPrice(min: Int?, max: Int?): Boolean {
        // Fails when there is no first project or no signature price, or when both bounds are
        // null.
        return firstProject?.signaturePrice?.let { price ->
            when {
                // Both bounds are inclusive: with min 1000 and max 2000, prices 1000 and 2000 pass
                // and 2001 does not.
                min != null && max != null -> price in min..max
                min != null -> price >= min
                else -> max != null && price <= max
            }
        } ?: false
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(youtubeId)
            val projects = this@VideoYoutubeDataResponse.projects
            // A 0 marks a null list. Otherwise it writes 1, then the count, then each project in
            // order, which is what createFromParcel expects.
            if (projects == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(projects.size)
                projects.forEach { it.writeToParcel(this, flags) }
            }
            writeString(thumbnailUrl)
            writeString(displayTag)
            when (val priority = this@VideoYoutubeDataResponse.priority) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(priority)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoYoutubeDataResponse> = object : Parcelable.Creator<VideoYoutubeDataResponse> {
            override fun createFromParcel(parcel: Parcel): VideoYoutubeDataResponse {
                val nonNullSource: Parcel = parcel
                // A null title or youtubeId in the parcel throws here through the not-null
                // assertion.
                val title = nonNullSource.readString()!!
                val youtubeId = parcel.readString()!!
                val projects: ArrayList<ShortFormDataResponse.Project>? = when (parcel.readInt()) {
                    0 -> null
                    else ->  {
                        val projects = arrayListOf<ShortFormDataResponse.Project>()
                        val projectSize = parcel.readInt()
                        repeat(projectSize) {
                            projects.add(parcelableCreator<ShortFormDataResponse.Project>().createFromParcel(parcel))
                        }
                        projects
                    }
                }
                val thumbnailUrl = parcel.readString()
                val displayTag = parcel.readString()
                val priority = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
                // Always builds the base class, so subclasses come back as plain
                // VideoYoutubeDataResponse.
                return VideoYoutubeDataResponse(title, youtubeId, projects, thumbnailUrl, displayTag, priority)
            }

            override fun newArray(size: Int): Array<VideoYoutubeDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
