package base

import androidx.activity.result.ActivityResultLauncher
import app.navigation.ContentActivityContract
import app.navigation.ContentActivityModel
import app.navigation.Navigator
import app.hilt.fragment.HiltBottomSheetDialogFragment
import javax.inject.Inject
import javax.inject.Provider
import app.hilt.fragment.HiltBottomSheetDialogFragment

/**
 * Bottom sheet base of the video collection sheet: the navigator its links open through and the
 * launcher of the contents screen those links open for a result. The fragment injector sets the
 * navigator.
 */
abstract class BaseBottomSheetDialogFragment : HiltBottomSheetDialogFragment() {

    @Inject
    lateinit var navigatorProvider: Provider<Navigator>

    /** The contents screen opened from the sheet; its result needs no handling here. */
    private val contentResult = registerForActivityResult(ContentActivityContract()) { }

    fun webJsInterface(): ActivityResultLauncher<ContentActivityModel> = contentResult
}
