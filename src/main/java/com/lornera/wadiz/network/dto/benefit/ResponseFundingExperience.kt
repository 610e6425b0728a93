/*
 * Carries a funding-experience response (a status, a message and a list of projects, each with an
 * optional campaign) across Android Parcels. Each nullable number or boolean is written as a
 * presence flag int (1 or 0), followed by the value only when the flag is 1. Each CREATOR reads
 * the fields back in exactly the order its writeToParcel wrote them, so the two sides of a type
 * must change together. Nested objects are written inline by calling their own writeToParcel and
 * read back through their CREATOR, with no class name stored.
 */
package com.lornera.wadiz.network.dto.benefit

import android.os.Parcel
import android.os.Parcelable

data class ResponseFundingExperience(
    val status: Int?,
    val message: String?,
    val data: List<Project>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null status writes a single 0; a status of 5 writes two ints, 1 then 5.
            status?.let { value -> writeInt(1).also { writeInt(value) } } ?: writeInt(0)
            writeString(message)
            // The list is written as a flag, a count, then each Project inline. A null list writes
            // only 0, while an empty list writes 1 then 0 and reads back as an empty list, not
            // null.
            data?.let {
                writeInt(1)
                writeInt(it.size)
                for (i in it.indices) {
                    it[i].writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseFundingExperience> {
        override fun createFromParcel(parcel: Parcel): ResponseFundingExperience {
            return ResponseFundingExperience(
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<Project>().apply {
                    repeat(parcel.readInt()) {
                        add(Project.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ResponseFundingExperience?> {
            return arrayOfNulls(size)
        }
    }

    data class Project(
        val comingSoonId: Long?,
        val campaign: Campaign?,
        val title: String?,
        val photoUrl: String?,
        val dueDate: String?,
        val corpName: String?,
        val isStandingBy: Boolean?,
        val scheduled: Long?,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                comingSoonId?.let { value -> writeInt(1).also { writeLong(value) } } ?: writeInt(0)
                // The campaign follows its flag directly with no type information, so the reader
                // must call Campaign.CREATOR itself.
                campaign?.let { value -> writeInt(1).also { value.writeToParcel(this, flags) } }
                    ?: writeInt(0)
                writeString(title)
                writeString(photoUrl)
                writeString(dueDate)
                writeString(corpName)
                // Three states fit in the flag-plus-value form: true writes 1,1, false writes 1,0
                // and null writes 0.
                isStandingBy?.let { value -> writeInt(1).also { writeInt(if (value) 1 else 0) } } ?: writeInt(0)
                scheduled?.let { value -> writeInt(1).also { writeLong(value) } } ?: writeInt(0)

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Project> {
            override fun createFromParcel(parcel: Parcel): Project {
                return Project(
                    parcel.readInt().let {
                        if (it == 0) null else parcel.readLong()
                    },
                    if (parcel.readInt() == 0) null else Campaign.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        // Any non-zero second int reads back as true.
                        if (it == 0) null else parcel.readInt() != 0
                    },
                    parcel.readInt().let {
                        if (it == 0) null else parcel.readLong()
                    }
                )
            }

            override fun newArray(size: Int): Array<Project?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Campaign(
        val campaignId: Long?,
        val categoryCode: String?,
        val tags: List<String>?,
    ) : Parcelable {

        // Not written to the parcel
        @Transient
        var categoryString: String? = null

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                campaignId?.let { value -> writeInt(1).also { writeLong(value) } } ?: writeInt(0)
                writeString(categoryCode)
                // No flag is written here, because writeStringList records a null list as a length
                // of -1 and createStringArrayList turns that back into null.
                writeStringList(tags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Campaign> {
            /**
             * categoryString is not a constructor parameter, so every Campaign built here starts
             * with it null.
             */
            override fun createFromParcel(parcel: Parcel): Campaign {
                return Campaign(
                    parcel.readInt().let {
                        if (it == 0) null else parcel.readLong()
                    },
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<Campaign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
