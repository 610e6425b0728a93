/*
 * Carries a startup company's base profile between Android components by writing its fields to a
 * Parcel and rebuilding them through CREATOR. writeToParcel and createFromParcel must handle the
 * fields in the same order and with the same types, or values land in the wrong properties. The
 * three label getters turn stored code values into display text by searching the startup common
 * code held by DataManagerImpl. They return the no_info_provider string when the code is empty or
 * the common code is null, and an empty string when no entry matches.
 */
package com.lornera.wadiz.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManagerImpl

// 스타트업 기업 Base 정보
data class CorpBaseInfoModel(
    val corpNo : Long,
    val businessRegNumber : String,
    val name : String = "",
    val businessOpenDate: String? = null,
    val corpScale : String,
    val corpShape : String,
    val industryCategoryIndex : String = "",
    val representativeName: String? = null,
    val workforce: Long = 0,
    val headOfficePostCode: String? = null,
    val headOfficeLocation1: String? = null,
    val headOfficeLocation2: String? = null,
    val homepageUrl: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorpBaseInfoModel> = object :
            Parcelable.Creator<CorpBaseInfoModel> {
            override fun createFromParcel(`in`: Parcel): CorpBaseInfoModel {
                // Reads values in the exact order writeToParcel writes them; the non-null
                // properties use !! because they were written from non-null fields.
                return CorpBaseInfoModel(
                    `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readLong(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<CorpBaseInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added to the constructor must be written here and read at the matching position in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(corpNo)
        dest.writeString(businessRegNumber)
        dest.writeString(name)
        dest.writeString(businessOpenDate)
        dest.writeString(corpScale)
        dest.writeString(corpShape)
        dest.writeString(industryCategoryIndex)
        dest.writeString(representativeName)
        dest.writeLong(workforce)
        dest.writeString(headOfficePostCode)
        dest.writeString(headOfficeLocation1)
        dest.writeString(headOfficeLocation2)
        dest.writeString(homepageUrl)
        dest.writeString(phoneNumber)
        dest.writeString(email)
    }

    // 기업규모
    fun getCorpScaleString() : String{
        // An empty code skips the lookup and returns the no-information text.
        if(corpScale.isNotEmpty()) {
            var scaleString = ""
            WadizApplication.getAppContext().let {
                val app = WadizApplication.getAppContext()
                val commonCode =
                    DataManagerImpl.getInstance(app).startupCommonCode.value
                // A null common-code value falls through to the no-information text instead of a
                // label.
                commonCode?.let { code ->
                    for (scaleModel in code.corporationScale) {
                        // The loop does not stop at a match, so with duplicate values the last
                        // label wins; with no match scaleString stays empty.
                        if (scaleModel.value == corpScale) {
                            scaleString = scaleModel.label
                        }
                    }
                    // Returns "" rather than the no-information text when the code is missing from
                    // the list, e.g. a corpScale absent from corporationScale.
                    return scaleString
                } ?: let {
                    return app.getString(R.string.no_info_provider)
                }
            }
        } else {
            return WadizApplication.getAppContext().getString(R.string.no_info_provider)
        }
    }

    // 산업분류
    fun getIndustryCategory() : String {
        if(industryCategoryIndex.isNotEmpty()) {
            var industryString = ""
            WadizApplication.getAppContext().let {
                val app = WadizApplication.getAppContext()
                val commonCode =
                    DataManagerImpl.getInstance(app).startupCommonCode.value
                // Same lookup as getCorpScaleString, but over the industryCategoryIndex list of
                // the common code.
                commonCode?.let { code ->
                    for (scaleModel in code.industryCategoryIndex) {
                        if (scaleModel.value == industryCategoryIndex) {
                            industryString = scaleModel.label
                        }
                    }
                    // Empty when no entry's value equals industryCategoryIndex.
                    return industryString
                } ?: let {
                    return app.getString(R.string.no_info_provider)
                }
            }
        } else {
            return WadizApplication.getAppContext().getString(R.string.no_info_provider)
        }
    }

    // 기업형태
    fun getCorpShapeString() : String{
        if(corpShape.isNotEmpty()) {
            var corpString = ""
            WadizApplication.getAppContext().let {
                val app = WadizApplication.getAppContext()
                val commonCode =
                    DataManagerImpl.getInstance(app).startupCommonCode.value
                // Same lookup over corporationShape; a null common-code value returns the
                // no-information text.
                commonCode?.let { code ->
                    for (scaleModel in code.corporationShape) {
                        if (scaleModel.value == corpShape) {
                            corpString = scaleModel.label
                        }
                    }
                    // Empty when corpShape matches no entry; with duplicate matches the last label
                    // is kept.
                    return corpString
                } ?: let {
                    return app.getString(R.string.no_info_provider)
                }
            }
        } else {
            return WadizApplication.getAppContext().getString(R.string.no_info_provider)
        }
    }

}
