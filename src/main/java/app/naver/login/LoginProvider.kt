package app.naver.login

import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import jd.p_2

/**
 * Implemented per social provider; login yields SocialMediaInfo for the signed-in account.
 */
interface LoginProvider {

    fun login(): p_2<SocialMediaInfo>
    fun logout()
}
