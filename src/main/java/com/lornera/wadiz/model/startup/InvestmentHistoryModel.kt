/*
 * Represents one investment round of a company identified by corpNo, and implements Parcelable by
 * hand. Equality and hashing go field by field but treat a missing organization list as empty.
 * Stage and currency codes are turned into display labels by looking them up in the startup common
 * codes held by DataManagerImpl, with fallbacks for when those codes are not loaded yet.
 */
package com.lornera.wadiz.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManagerImpl

data class InvestmentHistoryModel(
    val corpNo: Long,
    val investmentNo: Int? = null,
    val investmentDate: String,
    val investmentAmount: Long,
    val investmentAmountCurrency: String,
    val investmentStage: String? = null,
    val investmentOrganizationList: List<String>? = null,
    val enterpriseValue: Long? = null,
    val enterpriseValueCurrency: String? = null,
    val relatedArticleUrl: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as InvestmentHistoryModel

        if (corpNo != other.corpNo) return false
        if (investmentNo != other.investmentNo) return false
        if (investmentDate != other.investmentDate) return false
        if (investmentAmount != other.investmentAmount) return false
        if (investmentAmountCurrency != other.investmentAmountCurrency) return false
        // null values are compared as empty lists
        if ((investmentStage ?: emptyList<String>()) != (other.investmentStage
                ?: emptyList<String>())
        ) return false
        if ((investmentOrganizationList
                ?: emptyList<String>()) != (other.investmentOrganizationList
                ?: emptyList<String>())
        ) return false
        if (enterpriseValue != other.enterpriseValue) return false
        if (enterpriseValueCurrency != other.enterpriseValueCurrency) return false
        if (relatedArticleUrl != other.relatedArticleUrl) return false

        return true
    }

    /**
     * Ignores this model's own fields and maps any currency code to its label from the loaded
     * currency list. Returns "KRW" for a null or empty code or before common codes are loaded, and
     * an empty string when no entry matches.
     */
    fun getCurrencyLabelFromValue(value: String?): String {
        if (value.isNullOrEmpty()) return "KRW"
        val commonCode = DataManagerImpl.getInstance(WadizApplication.getAppContext()).startupCommonCode.value
            ?: return "KRW"
        var result = ""
        commonCode.currency.let { list ->
            for (item: StartupBaseCommonCodeModel in list) {
                if (item.value == value) {
                    result = item.label
                }
            }
        }
        return result
    }

    /**
     * Gives plain decimal digits with no grouping; for example, 1500000 gives "1500000".
     */
    fun getInvestAmountString(): String {
        return this.investmentAmount.toString()
    }

    /**
     * When the stage is empty, showNull outranks showNA: with both true the result is an empty
     * string, and with both false it is the localized unknown text.
     */
    fun getInvestStageLabel(showNA: Boolean = false, showNull: Boolean = false): String? {
        if (this.investmentStage.isNullOrEmpty()) {
            return if (showNull) {
                ""
            } else if (showNA) {
                "N/A"
            } else {
                return WadizApplication.getAppContext().getString(R.string.content_unknown)
            }
        } else {
            // Before common codes are loaded, the raw stage code is returned instead of a label.
            val commonCode = DataManagerImpl.getInstance(WadizApplication.getAppContext()).startupCommonCode.value
                ?: return this.investmentStage
            var result = ""
            // A null stage list in the codes, or no matching entry, leaves the result empty.
            commonCode.investmentStage?.let { list ->
                for (item: StartupBaseCommonCodeModel in list) {
                    if (item.value == investmentStage) {
                        result = item.label
                    }
                }
            }

            return result
        }
    }

    /**
     * Mixes every field with factor 31; a null field contributes 0, except a null organization
     * list, which hashes like an empty one.
     */
    override fun hashCode(): Int {
        var result = corpNo.hashCode()
        result = 31 * result + (investmentNo?.hashCode() ?: 0)
        result = 31 * result + investmentDate.hashCode()
        result = 31 * result + investmentAmount.hashCode()
        result = 31 * result + investmentAmountCurrency.hashCode()
        result = 31 * result + (investmentStage?.hashCode() ?: 0)
        result = 31 * result + (investmentOrganizationList ?: emptyList<String>()).hashCode()
        result = 31 * result + (enterpriseValue?.hashCode() ?: 0)
        result = 31 * result + (enterpriseValueCurrency?.hashCode() ?: 0)
        result = 31 * result + (relatedArticleUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later field. A null date becomes an empty string, and a null currency falls
     * back to "KRW".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "KRW",
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(corpNo)
        // writeValue tags the value's type, so a null number survives and readValue returns it as
        // null.
        parcel.writeValue(investmentNo)
        parcel.writeString(investmentDate)
        parcel.writeLong(investmentAmount)
        parcel.writeString(investmentAmountCurrency)
        parcel.writeString(investmentStage)
        parcel.writeStringList(investmentOrganizationList)
        parcel.writeValue(enterpriseValue)
        parcel.writeString(enterpriseValueCurrency)
        parcel.writeString(relatedArticleUrl)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through a static field named CREATOR, which this companion's
     * name provides.
     */
    companion object CREATOR : Parcelable.Creator<InvestmentHistoryModel> {
        override fun createFromParcel(parcel: Parcel): InvestmentHistoryModel {
            return InvestmentHistoryModel(parcel)
        }

        /**
         * Returns an all-null array for the platform to fill when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<InvestmentHistoryModel?> {
            return arrayOfNulls(size)
        }
    }

}
