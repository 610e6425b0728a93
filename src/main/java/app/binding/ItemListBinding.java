/*
 * Gives typed access to a RecyclerView with a title and a subtitle text, and declares a nullable
 * SearchHeader item variable whose binding logic a subclass provides.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recent.SearchHeader;

public abstract class ItemListBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Each view is handed in by the subclass after it maps the layout, and stays fixed in its
     * final field for the life of the binding.
     */
    protected ItemListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected SearchHeader item;
    /**
     * No getter is declared, so the item can be written here but only read through the protected
     * field.
     */
    public abstract void setItem(@Nullable SearchHeader item);
    // endregion
}
