/*
 * Holds the views of an item layout with an icon image and three text views as final fields. It
 * also has protected slots for an analytics object, an analytics contents object and an image
 * banner item.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;

import app.home.banner.ImageBannerItem;

public abstract class AnalyticsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView detailText;
    protected AnalyticsInterface mAnalytics;
    protected AnalyticsContentsInterface mAnalyticsContents;
    protected ImageBannerItem mViewModel;

    /**
     * Views arrive as image, title, subtitle, detail, which is not the field order above. Callers
     * must pass them in this parameter order, and a swapped text view still compiles.
     */
    protected AnalyticsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
