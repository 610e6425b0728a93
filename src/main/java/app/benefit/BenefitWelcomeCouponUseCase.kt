package app.benefit

import com.google.gson.Gson
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.BenefitCouponRepository
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadCoupon
import retrofit2.HttpException
import timber.log.Timber

/**
 * 웰컴쿠폰의 다운로드 가능여부 체크와 다운로드 요청을 진행하는 UseCase이다.
 */
class BenefitWelcomeCouponUseCase(
    private val dataManager: DataManager,
    private val benefitCouponRepository: BenefitCouponRepository
){


    /**
     * 웰컴쿠폰이 다운로드 가능한지 체크한다.
     * - 에러가 발생하면 false를 리턴한다.
     */
    private suspend fun checkIsDownloadWelcomeCoupon(): Boolean {
        return try{
            // Any failure counts as not downloadable, so the user then sees the already-issued
            // message below.
            benefitCouponRepository.isPossibleDownloadWelcomeCoupon()
        }
        catch(e: Throwable){
            false
        }
    }
    /**
     * 웰컴쿠폰의 다운로드를 요청한다.
     * - 요청이 실패하면 에러응답을 파싱해서 리턴한다.
     */
    private suspend fun requestDownloadWelcomeCoupon(): ResponseDownloadCoupon? {
        return try {
            benefitCouponRepository.requestDownloadWelcomeCoupon()
        } catch (error: Throwable) {
            // A failed request still yields a response when the server sent a parsable JSON error
            // body, so its message can be shown.
            parseErrorCoupon(error)
        }
    }

    /**
     * 에러를 로그로 남기고, HttpException이면 errorBody를 응답으로 파싱한다.
     * - 그 외의 경우나 파싱에 실패하면 null을 리턴한다.
     */
    private fun parseErrorCoupon(error: Throwable): ResponseDownloadCoupon? {
        return try {
            // Logged before parsing, so the error is kept even when parsing fails.
            Timber.e(error)
            (error as? HttpException)?.response()?.errorBody()?.string()?.let {
                // Null when the error is not an HttpException or has no body.
                Gson().fromJson(it, ResponseDownloadCoupon::class.java)
            }
        } catch (error: Throwable) {
            null
        }
    }

    /**
     * 로그인 상태와 다운로드 가능여부를 확인한 후 웰컴쿠폰 다운로드를 요청한다.
     * - 에러가 발생하면 null을 리턴한다.
     */
    suspend fun actionRequestWelcomeCoupon(): ResponseDownloadCoupon? {
        try {
            // A logged-out user gets a locally built response and no request is made.
            if (!dataManager.isLogin.get()) {
                return ResponseDownloadCoupon(
                    0, "로그인 후 이용 부탁드립니다.", null,
                    null
                )
            }

            //(체크.)다운로드 가능한 쿠폰상태인가.
            if (!checkIsDownloadWelcomeCoupon()) {
                // Stored as not downloadable even when the check itself failed.
                dataManager.setAvailableDownloadWelcomeCoupon(false)
                return ResponseDownloadCoupon(
                    0, "서포터님, 이미 동일한 쿠폰을 발급 받은 적이 있으시네요.\n[나의쿠폰]에서 발급 받은 쿠폰을 확인해보세요.", null,
                    null
                )
            }

            //요청대응
            return requestDownloadWelcomeCoupon()

        } catch (e: Exception) {
            // Only Exception is caught here; both helpers already catch Throwable.
            e.printStackTrace()
            return null
        }
    }
}
