/*
 * Renders one search keyword as a tinted, clickable view: the keyword model's text goes into a
 * text view, and a click hands that text to a handler. Setters store the keyword or the handler
 * and mark dirty bits. executeBindings refreshes the text for a new keyword and applies the
 * background tint and click listener only on a full invalidation. The handler and keyword are read
 * again on each click, so changing them needs no rebinding of the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recent.SearchHeader;
import com.lornera.wadiz.model.search.SearchKeywordModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;


/**
 * Dirty bits: 1 handler, 2 keyword, 4 full invalidation.
 */
public class SearchKeywordBinding4 extends SearchKeywordBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public SearchKeywordBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 is the root layout and 1 the keyword text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchKeywordBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.keywordView.setTag(null);
        setRootTag(root);
        mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 106 maps to the handler and 43 to the keyword; any other id returns false.
        boolean variableSet = true;
        if (106 == variableId) {
            setHandler((SearchHeader) variable);
        } else if (43 == variableId) {
            setKeyword((com.lornera.wadiz.model.search.SearchKeywordModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setKeyword(@Nullable SearchKeywordModel Keyword) {
        this.mKeyword = Keyword;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * No update branch tests bit 1, so setting the handler schedules a pass that changes no view.
     */
    public void setHandler(@Nullable SearchHeader Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so updates that arrive during the pass
        // land in the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchKeywordModel Keyword = mKeyword;
        int backgroundColor = 0;
        // read keyword.keyword
        String keywordKeyword = null;

        // Mask 6 is bits 2 and 4; setHandler alone gives flags 1, and 1 & 6 = 0, so the text stays
        // as it is.
        if ((dirtyFlags & 6) != 0) {



                if (Keyword != null) {
                    // read keyword.keyword
                    keywordKeyword = Keyword.getKeyword();
                }
        }
        // The tint depends on no variable, so it is resolved only on a full invalidation.
        if ((dirtyFlags & 4) != 0) {

                // Reads the color resource through the root view's context.
                backgroundColor = getColorFromResource(mboundView0, R.color.product_card_remain_day_text_color_2);
        }
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.keywordView, keywordKeyword);
        }
        if ((dirtyFlags & 4) != 0) {

            ViewExtensionsKt.setBackgroundTintColor(this.mboundView0, backgroundColor);
            ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback, null, null);
        }
    }

    /**
     * Calls the handler only when both the handler and the keyword model are set; the keyword
     * string is passed as returned, even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SearchHeader handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        SearchKeywordModel keyword = mKeyword;
        // keyword.keyword
        String keywordKeyword = null;
        // keyword != null
        boolean keywordJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        keywordJavaLangObjectNull = (keyword) != (null);
        if (handlerJavaLangObjectNull && keywordJavaLangObjectNull) {

            keywordKeyword = keyword.getKeyword();

            handler.onKeywordSelected(keywordKeyword);
        }
    }
}
