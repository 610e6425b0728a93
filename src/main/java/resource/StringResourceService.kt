package resource

import android.content.Context
import com.lornera.wadiz.R

/**
 * Texts the image picker shows, kept behind an interface so its view model holds no Context.
 */
interface StringResourceService {
    /** The message for an image larger than the 3 MB the picker accepts. */
    fun getFileSizeLimitMessage(): String
}

class AndroidStringResourceService(private val context: Context) : StringResourceService {
    override fun getFileSizeLimitMessage(): String = context.getString(R.string.msg_image_size_limit)
}
