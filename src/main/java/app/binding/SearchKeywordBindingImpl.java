/*
 * Binds one recent-search keyword row: the keyword is shown as text, a tap on the row runs a
 * search for it, and a tap on the clear button removes it from history. Setters mark dirty bits,
 * but only the keyword-model bit and the full-invalidation bit change views. The handler, listener
 * and visibility values are read only when a tap arrives. Both taps share one callback method,
 * which branches on the source id given to each listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.model.search.SearchKeywordModel;
import com.lornera.wadiz.view.search.fragment.SearchHandler;

import app.search2.SearchHistory;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchKeywordBindingImpl extends SearchKeywordBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout searchLayout;
    // listeners
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener searchClickListener;

    public SearchKeywordBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers index 0 (the row layout), index 1 (the keyword text) and index 2 (the
        // clear button).
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private SearchKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.clearButton.setTag(null);
        this.searchLayout = (ConstraintLayout) bindings[0];
        this.searchLayout.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        clearClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        searchClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 passes both masks in executeBindings, so the first pass wires the
                // clicks and sets the keyword text.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed here returns false and leaves the row unchanged.
        if (43 == variableId) {
            setKeywordModel((SearchKeywordModel) variable);
        }
        else if (8 == variableId) {
            setHandler((SearchHandler) variable);
        }
        else if (106 == variableId) {
            setListener((SearchHistory) variable);
        }
        else if (7 == variableId) {
            setQueryText((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeywordModel(@Nullable SearchKeywordModel KeywordModel) {
        this.mKeywordModel = KeywordModel;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x21, so a new keyword model updates the shown text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable SearchHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable SearchHistory Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setQueryText(@Nullable String QueryText) {
        this.mQueryText = QueryText;
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Bit 0x10 is tested by no mask. The value only changes which removal label the clear
            // tap sends.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keywordModelKeyword = null;
        SearchKeywordModel keywordModel = mKeywordModel;

        // Both views get only a plain click listener; no trace listener is passed.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewExtensionsKt.setTraceClick(this.clearButton, this.clearClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.searchLayout, this.searchClickListener, null, null);
        }
        // Mask 0x21 runs on a new keyword model or a full invalidation. A null model sets the text
        // to null.
        if ((dirtyFlags & 0x21L) != 0) {

                if (keywordModel != null) {
                    // read keywordModel.keyword
                    keywordModelKeyword = keywordModel.getKeyword();
                }


            TextViewBindingAdapter.setText(this.cancelText, keywordModelKeyword);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // keywordModel
        SearchKeywordModel keywordModel = mKeywordModel;
        // listener
        SearchHistory listener = this.listener;
        // handler
        SearchHandler handler = this.handler;
        // visible
        java.lang.Boolean visible = this.visible;
        // handler != null
        boolean handlerJavaLangObjectNull_1 = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // keywordModel != null
        boolean keywordModelJavaLangObjectNull = false;
        // visible
        boolean visibleBoolean = false;


        // Source id 1 is the row tap and id 2 is the clear-button tap. Any other id does nothing.
        switch(sourceId) {
            case 1: {

                // A search runs only when both the handler and the keyword model are present,
                // using the model's request parameters and a fixed source label.
                handlerJavaLangObjectNull_1 = (handler) != (null);
                keywordModelJavaLangObjectNull = (keywordModel) != (null);
                if (handlerJavaLangObjectNull_1) {



                    if (keywordModelJavaLangObjectNull) {

                        handler.requestSearch(keywordModel.toRequestParam(), "검색_기본_최근검색어", null, false);
                    }
                }
                break;
            }
            case 2: {

                // Removal needs both the history listener and the keyword model. Otherwise the tap
                // is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                keywordModelJavaLangObjectNull = (keywordModel) != (null);
                if (listenerJavaLangObjectNull) {



                    if (keywordModelJavaLangObjectNull) {

                        // Boolean.TRUE.equals treats null as false, so an unset visibility takes
                        // the branch that passes the fixed label.
                        visibleBoolean = java.lang.Boolean.TRUE.equals(visible);
                        if (visibleBoolean) {

                            // When visible is true, the keyword is removed with a null second
                            // argument. In every other case the fixed label is passed.
                            listener.removeKeyword(keywordModel.getKeyword(), null);
                        }
                        else {

                            listener.removeKeyword(keywordModel.getKeyword(), "검색");
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keywordModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): listener
        flag 3 (0x8L): queryText
        flag 4 (0x10L): visible
        flag 5 (0x20L): null
    flag mapping end*/
}
