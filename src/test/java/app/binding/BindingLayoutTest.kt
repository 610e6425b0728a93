package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lornera.wadiz.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A mapped layout carries what its binding looks for (root tag, binding_N tags): the binding class
 * finds its views in it and the bound values show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutTest {

    private fun inflate(layout: Int): View {
        val context = RuntimeEnvironment.getApplication()
        return LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
    }

    @Test
    fun snackbarShowsItsTitleAndHidesAnEmptyOne() {
        val binding = TextPairBinding(null, inflate(R.layout.layout_custom_snackbar))
        binding.setTitle("Saved")
        binding.setSubtitle("Undo")
        binding.executePendingBindings()

        assertEquals("Saved", binding.textView.text.toString())
        assertEquals(View.VISIBLE, binding.textView.visibility)
        val subtitle = (0 until binding.root.childCount).map { binding.root.getChildAt(it) }.first { it !== binding.textView }
        assertEquals("Undo", (subtitle as TextView).text.toString())

        binding.setTitle("")
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.textView.visibility)
    }
}
