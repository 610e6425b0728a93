/*
 * Holds a clear button and a cancel text of a search keyword layout, and declares five nullable
 * variables: the query text, a search handler, a visibility flag, a keyword model and a history
 * listener. Four have abstract setters and getters over their protected fields; the keyword model
 * has neither, so only subclasses touch it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.search2.SearchHistory;

import com.lornera.wadiz.model.search.SearchKeywordModel;
import com.lornera.wadiz.view.search.fragment.SearchHandler;

public abstract class SearchKeywordBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final AppCompatImageButton clearButton;

    @NonNull
    public final AppCompatTextView cancelText;

    protected SearchKeywordBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton clearButton, AppCompatTextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.cancelText = cancelText;
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected String mQueryText;
    public abstract void setQueryText(@Nullable String queryText);
    @Nullable
    protected SearchHandler handler;
    public abstract void setHandler(@Nullable SearchHandler handler);
    @Nullable
    protected Boolean visible;
    public abstract void setVisible(@Nullable Boolean visible);
    @Nullable
    protected SearchKeywordModel mKeywordModel;
    @Nullable
    protected SearchHistory listener;
    public abstract void setListener(@Nullable SearchHistory listener);
    // endregion

    public String getQueryText() {
        // Returns the stored query, which may be null; it reflects setQueryText only if the
        // implementation writes mQueryText.
        return mQueryText;
    }

    public SearchHandler getHandler() {
        return handler;
    }

    /**
     * Returns the boxed Boolean, which is null until a value is stored; unboxing it into a boolean
     * then throws NullPointerException.
     */
    public Boolean isVisible() {
        return visible;
    }

    public SearchHistory getListener() {
        return listener;
    }
}
