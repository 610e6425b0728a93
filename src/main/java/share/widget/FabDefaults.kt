package share.widget

import android.graphics.Color
import android.view.animation.OvershootInterpolator
import com.lornera.wadiz.common.widget.CounterFab

object FabDefaults {
  /**
   * Deriving the key from the class name keeps it distinct from other saved-state keys, e.g.
   * "com.lornera.wadiz.common.widget.CounterFab.STATE".
   */
  val stateKey = CounterFab::class.java.name + ".STATE"
  /**
   * Alpha 0x33 is 51 of 255, so about 20% opaque black.
   */
  val shadowColor = Color.parseColor("#33000000")
  val overshootInterpolator = OvershootInterpolator()
}
