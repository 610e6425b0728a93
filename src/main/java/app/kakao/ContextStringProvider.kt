package app.kakao

import com.lornera.wadiz.R
import android.content.Context

/**
 * Context 기반의 StringProvider 구현체
 * 
 * @param context 문자열 리소스를 가져올 Context
 */
class ContextStringProvider(private val context: Context) : StringProvider {
    
    /**
     * The string is looked up on every call, not cached.
     */
    override fun linkSuccessMessage(): String {
        return context.getString(R.string.err_msg2)
    }
}
