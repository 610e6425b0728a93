/*
 * Builds the benefit home list by fetching home data, welcome and store coupon eligibility, and
 * membership info in parallel on the IO dispatcher. filterList then removes coupon banners that a
 * logged-in user can no longer download and attaches membership to supporter club items. When the
 * server mode enables the platform, a non-empty remote-config JSON is parsed in place of the data
 * source.
 */
package com.lornera.wadiz.data.repository

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.benefit.BenefitHomeDataSource
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel
import com.lornera.wadiz.network.dto.mypage.MembershipInfo
import app.deeplink.ServerEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.squareup.moshi.Types

class BenefitHomeRepository(
    private val dataManager: DataManager,
    private val serverMode: ServerEnvironment.ServerMode,
    private val benefitCouponRepository: BenefitCouponRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val benefitHomeDataSource: BenefitHomeDataSource,
) {

    suspend fun loadData(): List<BenefitHomeModel>? = withContext(Dispatchers.IO) {
        val isLogin = dataManager.isLogin.get()
        // Logged-out users skip both coupon checks, and the true default keeps the banner, though
        // filterList returns the data unfiltered for them anyway.
        val welcomeCouponTask = async {
            if (isLogin) benefitCouponRepository.isPossibleDownloadWelcomeCoupon() else true
        }
        val storeCouponTask = async {
            if (isLogin) benefitCouponRepository.isPossibleDownloadStoreRandomCoupon() else true
        }
        val homeDataTask = async {
            getBenefitHomeJson()
        }
        val supporterClubTask = async {
            // A membership failure becomes null here, so a membership error alone does not fail
            // the whole load.
            runCatching { dataManager.getMembershipCoroutine().info }.getOrNull()
        }
        val homeData = homeDataTask.await()
        filterList(
            homeData = homeData,
            isWelcomeDownloadPossible = welcomeCouponTask.await(),
            isStoreDownloadPossible = storeCouponTask.await(),
            membership = supporterClubTask.await(),
        )
    }

    private fun filterList(
        homeData: List<BenefitHomeModel>?,
        isWelcomeDownloadPossible: Boolean,
        isStoreDownloadPossible: Boolean,
        membership: MembershipInfo?,
    ): List<BenefitHomeModel>? {
        // Logged-out users get the list unchanged, so coupon banners stay and SupporterClub items
        // keep whatever membershipInfo they already had.
        if (!dataManager.isLogin.get()) return homeData
        return homeData?.mapNotNull {
            when (it) {
                is BenefitHomeModel.BenefitList -> {
                    when {
                        // For example, a linkUrl containing "/web/benefit/coupons/welcome" with
                        // isWelcomeDownloadPossible false maps to null, and mapNotNull removes it;
                        // a null linkUrl never matches, so that item is kept.
                        it.data.linkUrl?.contains("/web/benefit/coupons/welcome") == true && !isWelcomeDownloadPossible -> null
                        it.data.linkUrl?.contains("/web/benefit/coupons/random") == true && !isStoreDownloadPossible -> null
                        else -> it
                    }
                }
                is BenefitHomeModel.SupporterClub -> {
                    // The item is changed in place, so homeData and the returned list share these
                    // objects.
                    it.membershipInfo = membership
                    it
                }
                else -> it
            }
        }
    }

    /**
     * 혜택 홈화면 데이터
     */
    private suspend fun getBenefitHomeJson(): List<BenefitHomeModel>? = if (serverMode.isPlatformEnabled) {
        val benefitTestJson = remoteConfigRepository.benefitHomeTestJson()
        if (benefitTestJson.isNullOrEmpty()) {
            benefitHomeDataSource.getBenefitHomeJson()
        } else {
            val type =
                Types.newParameterizedType(List::class.java, BenefitHomeModel::class.java)
            val listAdapter =
                BenefitHomeModel.createMoshi().adapter<List<BenefitHomeModel>>(type)
            // JSON that parses to null gives an empty list, while malformed JSON throws from
            // fromJson.
            listAdapter.fromJson(benefitTestJson) ?: listOf()
        }
    } else {
        benefitHomeDataSource.getBenefitHomeJson()
    }
}
