/*
 * Contract for a social login that yields account info and can log out.
 */
package app.naver.login

import io.reactivex.rxjava3.core.Single
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo

interface LoginProvider {

    fun login(): Single<SocialMediaInfo>
    fun logout()
}
