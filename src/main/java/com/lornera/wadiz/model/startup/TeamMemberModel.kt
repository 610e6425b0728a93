/*
 * Holds one team member's data and passes it between Android components as a Parcelable. The
 * secondary constructor and writeToParcel must handle the fields in the same order. detailEdu and
 * detailCareer join list entries with blank lines, and fall back to the app's localized "none"
 * string when there is nothing to show. The type and adminType strings become enums, with defaults
 * when they are null. equals treats null the same as an empty string, an empty list or false.
 * hashCode handles null to match, so equal members get equal hashes.
 */
package com.lornera.wadiz.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication

/**
 * The declaration order of these parameters is the positional order the parcel constructor relies
 * on. Reordering them without also changing both parcel methods would mix up fields.
 */
data class TeamMemberModel(
    val corpNo: Long,
    val memberNo: Int? = null,
    val type: String? = "MANUAL",

    val name: String?,
    val position: String?,
    val role: String?,
    val educationList: List<String>? = ArrayList(),
    val careerList: List<String>? = ArrayList(),
    val adminType: String? = "NONE",

    val userName: String? = null,
    val userId: Long? = null,
    val nameDisabled: Boolean? = false,

    val facebookUrl: String? = "",
    val instagramUrl: String? = "",
    val twitterUrl: String? = "",

    val profilePhotoId: Long? = null,
    val profilePhotoUrl: String? = null,
    val isMine: Boolean? = false) : Parcelable {

    /**
     * Education entries joined by blank lines, for example ["A", "B"] gives "A\n\nB". It needs the
     * application context to be available.
     */
    val detailEdu: String
        get() {
            var result = ""
            educationList?.forEachIndexed { index, s ->
                result = if(index != 0) {
                    "$result\n\n$s"
                } else {
                    s
                }
            }
            // This covers a null list, an empty list and a list holding only one empty string,
            // such as [""].
            if(result.isEmpty()) {
                result = WadizApplication.getAppContext().getString(R.string.none)
            }
            return result
        }

    /**
     * Works the same way as detailEdu, but on careerList.
     */
    val detailCareer: String
        get() {
            var result = ""
            careerList?.forEachIndexed { index, s ->
                result = if(index != 0) {
                    "$result\n\n$s"
                } else {
                    s
                }
            }
            if(result.isEmpty()) {
                result = WadizApplication.getAppContext().getString(R.string.none)
            }
            return result
        }

    /**
     * Reads the fields back in the exact order writeToParcel writes them. Boxed fields use
     * readValue with a safe cast, so a null that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    /**
     * valueOf throws IllegalArgumentException if the stored string is not the name of a
     * TeamMemberType constant. Only a null type falls back to MANUAL.
     */
    fun getMemberType(): TeamMemberType {
        return if(type != null) TeamMemberType.valueOf(type) else TeamMemberType.MANUAL
    }

    /**
     * As with getMemberType, only null falls back to NONE, and an unknown string throws.
     */
    fun getTeamAdminType(): TeamMemberAdminType {
        return if(adminType != null) TeamMemberAdminType.valueOf(adminType) else TeamMemberAdminType.NONE
    }

    fun hasTwitter(): Boolean {
        return !twitterUrl.isNullOrBlank()
    }

    fun hasFB(): Boolean {
        return !facebookUrl.isNullOrBlank()
    }

    fun hasInsta(): Boolean {
        return !instagramUrl.isNullOrBlank()
    }

    /**
     * Returns true as soon as any one of the three URLs is neither null nor blank.
     */
    fun hasSns(): Boolean {
        return hasFB() || hasInsta() || hasTwitter()
    }

    /**
     * writeValue is used for the nullable numbers and booleans so that null survives the round
     * trip. The order here must match the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(corpNo)
        parcel.writeValue(memberNo)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(position)
        parcel.writeString(role)
        parcel.writeStringList(educationList)
        parcel.writeStringList(careerList)
        parcel.writeString(adminType)
        parcel.writeString(userName)
        parcel.writeValue(userId)
        parcel.writeValue(nameDisabled)
        parcel.writeString(facebookUrl)
        parcel.writeString(instagramUrl)
        parcel.writeString(twitterUrl)
        parcel.writeValue(profilePhotoId)
        parcel.writeString(profilePhotoUrl)
        parcel.writeValue(isMine)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares field by field. A null name, position, role or SNS URL counts as equal to "". A
     * null list equals an empty list, and a null isMine equals false. The remaining fields must
     * match exactly, null included.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(javaClass != other?.javaClass) {
            return false
        }
        other as TeamMemberModel

        if(corpNo != other.corpNo) return false
        if(memberNo != other.memberNo) return false
        if(type != other.type) return false
        if((name ?: "") != (other.name ?: "")) return false
        if((position ?: "") != (other.position ?: "")) return false
        if((role ?: "") != (other.role ?: "")) return false
        if((educationList?: ArrayList<String>()) != (other.educationList?: ArrayList<String>())) return false
        if((careerList?: ArrayList<String>()) != (other.careerList?: ArrayList<String>())) return false
        if(adminType != other.adminType) return false
        if(userName != other.userName) return false
        if(userId != other.userId) return false
        if(nameDisabled != other.nameDisabled) return false
        if((facebookUrl ?: "") != (other.facebookUrl ?: "")) return false
        if((instagramUrl ?: "") != (other.instagramUrl ?: "")) return false
        if((twitterUrl ?: "") != (other.twitterUrl ?: "")) return false
        if(profilePhotoId != other.profilePhotoId) return false
        if(profilePhotoUrl != other.profilePhotoUrl) return false
        if((isMine ?: false) != (other.isMine ?: false)) return false

        return true
    }

    /**
     * Null maps to 0, and "".hashCode() is also 0. Null lists hash like an empty ArrayList, and a
     * null isMine hashes like false. This keeps the hash in line with the null rules in equals.
     */
    override fun hashCode(): Int {
        var result = corpNo.hashCode()
        result = 31 * result + (memberNo?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (educationList ?: ArrayList<String>()).hashCode()
        result = 31 * result + (careerList ?: ArrayList<String>()).hashCode()
        result = 31 * result + (adminType?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (nameDisabled?.hashCode() ?: 0)
        result = 31 * result + (facebookUrl?.hashCode() ?: 0)
        result = 31 * result + (instagramUrl?.hashCode() ?: 0)
        result = 31 * result + (twitterUrl?.hashCode() ?: 0)
        result = 31 * result + (profilePhotoId?.hashCode() ?: 0)
        result = 31 * result + (profilePhotoUrl?.hashCode() ?: 0)
        result = 31 * result + (isMine ?: false).hashCode()
        return result
    }

    override fun toString(): String {
        return "TeamMemberModel(corpNo=$corpNo, memberNo=$memberNo, type=$type, name=$name, position=$position, role=$role, educationList=$educationList, careerList=$careerList, adminType=$adminType, userName=$userName, userId=$userId, nameDisabled=$nameDisabled, facebookUrl=$facebookUrl, instagramUrl=$instagramUrl, twitterUrl=$twitterUrl, profilePhotoId=$profilePhotoId, profilePhotoUrl=$profilePhotoUrl, isMine=$isMine)"
    }


    /**
     * The Android framework uses this object to rebuild instances from a Parcel and to create
     * typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<TeamMemberModel> {
        override fun createFromParcel(parcel: Parcel): TeamMemberModel {
            return TeamMemberModel(parcel)
        }

        override fun newArray(size: Int): Array<TeamMemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
