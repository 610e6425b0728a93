/*
 * Contract for a social login provider covering Rx-based token info, link sharing and logout, plus
 * an activity-result hook that returns whether the result was consumed.
 */
package app.sns.facebook

import io.reactivex.rxjava3.core.Single
import com.facebook.share.Sharer
import android.content.Intent
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo

interface SnsLoginProvider {
    fun getSocialMediaInfo(): Single<SocialMediaInfo>

    fun shareLink(shareUrl: String): Single<Pair<Sharer.Result, String>>

    fun logout()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
