/*
 * Base binding for a trend section with an icon, a title, a subtitle and a list, holding a Trend
 * for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.model.Trend;

public abstract class TrendBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    protected Trend trend;

    /**
     * Views arrive as icon, list, title, subtitle, which differs from the field order, so
     * subclasses must pass them in this sequence.
     */
    protected TrendBinding(Object component, View rootView, int localFieldCount, AppCompatImageView iconImage2, RecyclerView recyclerView2, AppCompatTextView titleText2, AppCompatTextView subtitleText2) {
        super(component, rootView, localFieldCount);
        this.iconImage = iconImage2;
        this.recyclerView = recyclerView2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
