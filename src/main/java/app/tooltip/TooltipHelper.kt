package app.tooltip

import Dc.d_2
import Dc.f_2
import android.view.View

fun View.showTooltip(tooltip: TooltipModel) {

    // This is set to true before building. The callback passed to i sets it back to false.
    tooltip.visibleState.set(true)
    val tooltipBuilder: d_2.a_2 = d_2.a_2(this.context)
    tooltipBuilder.t(tooltip.textSizeSp)
    tooltipBuilder.e(tooltip.cornerRadius)
    tooltipBuilder.j(tooltip.textColor)
    tooltipBuilder.s(tooltip.padding)
    tooltipBuilder.o(tooltip.text)
    tooltipBuilder.q(tooltip.arrowColor)
    tooltipBuilder.p(tooltip.gravity)
    tooltipBuilder.r(tooltip.dismissOnTouch)
    tooltipBuilder.c(tooltip.backgroundColor)
    tooltipBuilder.f(true)
    tooltipBuilder.d(f_2.FADE)
    // This keeps visibleState in step once the tooltip goes away.
    tooltipBuilder.i {
        tooltip.visibleState.set(false)
    }
    val build = tooltipBuilder.a()
    build.f0(this, tooltip.anchorId, 0)
}
