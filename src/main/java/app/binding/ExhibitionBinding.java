/*
 * Abstract binding for an exhibition item that shows a thumbnail, a title, a subtitle and a
 * RecyclerView list. A concrete subclass supplies the four views and implements the two setters
 * that fill the analyticsCollection and exhibition variables. The stored exhibition can be read
 * back through a getter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ExhibitionBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected com.lornera.wadiz.analytics.AnalyticsCollectionInterface analyticsCollection;
    /**
     * Declared with the other variables but given no setter in this class, unlike
     * analyticsCollection and exhibition.
     */
    @Nullable
    protected com.lornera.wadiz.analytics.AnalyticsInterface analytics;
    @Nullable
    protected com.lornera.wadiz.model.Exhibition exhibition;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    protected ExhibitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView thumbnail
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setAnalyticsCollection(@Nullable com.lornera.wadiz.analytics.AnalyticsCollectionInterface argAnalyticsCollection);

    public abstract void setExhibition(@Nullable com.lornera.wadiz.model.Exhibition exhibition);

    /**
     * Returns the field as it stands, which is null until a subclass has stored a model.
     */
    public com.lornera.wadiz.model.Exhibition getExhibition() {
        return exhibition;
    }
}
