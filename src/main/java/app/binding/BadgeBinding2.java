/*
 * Abstract data-binding base for a badge layout. It holds the four views passed in (container,
 * icon, label and count) in final fields, plus two variable slots for a badge config and a text.
 * The constructor hands its first three arguments to ViewDataBinding and then stores each view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.network.remoteconfig.BadgeConfigDto;

public abstract class BadgeBinding2 extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout badgeLayout;
    public final AppCompatImageView badgeIcon;
    public final AppCompatTextView labelText;
    public final AppCompatTextView countText;

    /**
     * This class declares no setter or getter for either slot, so it never writes them itself.
     */
    protected BadgeConfigDto mBadgeConfig;

    protected String mBadgeText;

    protected BadgeBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ConstraintLayout badgeLayout,
        AppCompatImageView badgeIcon,
        AppCompatTextView labelText,
        AppCompatTextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeLayout = badgeLayout;
        this.badgeIcon = badgeIcon;
        this.labelText = labelText;
        this.countText = countText;
    }
}
