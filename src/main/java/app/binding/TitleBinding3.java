/*
 * Declares the shared shape of a binding with one title text view and three protected model slots.
 * A concrete subclass receives the header, content and detail models through the abstract setters
 * and decides how they reach the title, which the constructor sets once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.startup.element.CategoryAdapterModel;
import app.startup.element.ElementType;
import app.content.ContentModel;

public abstract class TitleBinding3 extends ViewDataBinding {

    protected ElementType mDetailModel;

    protected CategoryAdapterModel headerModel;

    protected ContentModel mContentModel;

    @NonNull
    public final AppCompatTextView title;

    protected TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setHeaderModel(@Nullable CategoryAdapterModel headerModel);

    public abstract void setContentModel(@Nullable ContentModel contentModel);

    public abstract void setDetailModel(@Nullable ElementType detailModel);

}
