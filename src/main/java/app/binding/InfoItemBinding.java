/*
 * Abstract data-binding base for an info row made of an icon, a title view and a subtitle view,
 * with two String slots for the title and subtitle text. It declares no setters, so this class
 * never writes those slots or pushes them to the views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class InfoItemBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    protected String mTitle;

    protected String mSubtitle;

    protected InfoItemBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView iconView,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
