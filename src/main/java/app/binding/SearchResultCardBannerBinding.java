/*
 * Abstract binding for a banner card with an image, a title and a subtitle text, carrying a
 * SearchResultCardBannerDto and a SearchResultViewModel for a subclass to bind. The constructor
 * hands the binding component, root and observable-field count to ViewDataBinding first, then
 * stores the three views in final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchResultCardBannerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    // variables
    protected com.lornera.wadiz.network.dto.search.SearchResultCardBannerDto banner;

    /**
     * Like banner, this field is protected and has no accessor here, so only subclasses read or
     * set it.
     */
    protected com.lornera.wadiz.view.search.fragment.SearchResultViewModel viewModel;


    protected SearchResultCardBannerBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView image,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
