package app.sns.facebook

import L4.a_2
import android.content.Intent
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import jd.p_2

/**
 * Hosts must forward activity results through onActivityResult, or login and share flows cannot
 * complete.
 */
interface SnsLoginProvider {
    fun getSocialMediaInfo(): p_2<SocialMediaInfo>

    fun shareLink(shareUrl: String): p_2<Pair<a_2, String>>

    fun logout()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
