/*
 * Holds the image, list, title text and subtitle text of a card layout, plus the
 * CurationProjectCardType a subclass stores in mCardType. The constructor only records the views;
 * no binding logic lives here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.home.CurationProjectCardType;

public abstract class CurationCardBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    protected CurationProjectCardType mCardType;
    protected CurationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView, RecyclerView recyclerView, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Returns null until a subclass assigns mCardType, because no setter is declared here.
     */
    public CurationProjectCardType getCardType() {
        return mCardType;
    }
}
