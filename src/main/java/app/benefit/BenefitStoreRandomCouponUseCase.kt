/*
 * Downloads a store random coupon for a logged-in user. actionDownloadCoupon checks login, then
 * asks the repository about eligibility, and only then requests the coupon. Ineligible or
 * logged-out users get a message-only response, and exceptions become null.
 */
package app.benefit

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.BenefitCouponRepository
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadCoupon

class BenefitStoreRandomCouponUseCase(
    private val dataManager: DataManager,
    private val benefitCouponRepository: BenefitCouponRepository,
) {
    /**
     * Any Throwable from the eligibility query, cancellation included, counts as not eligible, so
     * actionDownloadCoupon answers with the message-only response.
     */
    private suspend fun checkIsDownloadStoreRandomCoupon(): Boolean {
        return try {
            benefitCouponRepository.isPossibleDownloadStoreRandomCoupon()
        } catch (ex: Throwable) {
            return false
        }
    }

    private suspend fun requestDownloadStoreRandomCoupon(): ResponseDownloadCoupon? {
        return try {
            // Login is checked again here, so a logout between the check in actionDownloadCoupon
            // and this call gives null instead of a request.
            if (dataManager.isLogin.get()) {
                benefitCouponRepository.requestDownloadStoreRandomCoupon()
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    suspend fun actionDownloadCoupon(): ResponseDownloadCoupon? {
        return try {
            if (dataManager.isLogin.get()) {
                if (checkIsDownloadStoreRandomCoupon()) {
                    requestDownloadStoreRandomCoupon()
                } else {
                    ResponseDownloadCoupon(
                        message = "1일 1회만 참여 가능합니다.\n내일 다시 참여해 주세요.",
                    )
                }
            } else {
                ResponseDownloadCoupon(
                    message = "로그인 후 이용 부탁드립니다.",
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
