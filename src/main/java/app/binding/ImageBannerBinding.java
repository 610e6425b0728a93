/*
 * Abstract binding for an image banner: it holds an image view, a LinearLayout and three text
 * views for title, subtitle and description, plus nullable slots for a banner model and two
 * analytics objects that a concrete subclass binds into those views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.model.ImageBannerModel;

public abstract class ImageBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView descriptionView;

    /**
     * The constructor leaves all three model slots null; they are only filled later.
     */
    @Nullable
    protected ImageBannerModel bannerModel;

    @Nullable
    protected AnalyticsInterface analytics;

    @Nullable
    protected AnalyticsContentsInterface mAnalyticsContents;

    /**
     * Each view argument goes to its same-named final field, so the order callers pass them in
     * must match this parameter list.
     */
    protected ImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, LinearLayout layout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

}
