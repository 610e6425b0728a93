/*
 * Binds a title and a subtitle into two text views under a root ConstraintLayout, and hides the
 * title view unless the title is non-null and non-empty. The title and subtitle setters store the
 * value, set bits 0x1 and 0x4 and request a rebind; invalidateAll sets 0x8. executeBindings copies
 * the flags, then adds local bits 0x20 or 0x10 to record whether the title is null. It runs
 * isEmpty only under 0x20, so a null title never reaches it. The subtitle is set with no
 * visibility rule.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class TextPairBinding extends TitleInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final AppCompatTextView subtitleView;
    // dirty flag
    private long dirtyFlags = -1;

    public TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and bindings[2] the title view, both handed to the parent; the
        // subtitle in slot 1 is kept here.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2]
        );
        this.root.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[1];
        this.subtitleView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        boolean titleJavaLangStringVarsNull = false;
        // 0x9 means the title changed (0x1) or everything was invalidated (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            titleJavaLangStringVarsNull = title != null;
            // Bits 0x20 (title non-null) and 0x10 (title null) exist only in the local copy and
            // decide which later expressions run.
            if ((dirtyFlags & 0x9L) != 0) {
                if (titleJavaLangStringVarsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        boolean titleJavaLangStringVarsNullTextUtilsIsEmptyTitle = false;
        // Example: title "" sets 0x20, isEmpty returns true, so this flag becomes false and the
        // view is hidden. A null title sets 0x10 instead, this block is skipped and the flag stays
        // false.
        if ((dirtyFlags & 0x20L) != 0) {
            // read !TextUtils.isEmpty(title)
            titleJavaLangStringVarsNullTextUtilsIsEmptyTitle = !TextUtils.isEmpty(title);
        }
        boolean visibleTextUtilsIsEmptyTitle = false;
        if ((dirtyFlags & 0x9L) != 0) {

            // Both parts must hold; for example the title "Hi" gives true and true, so the title
            // view is shown.
            visibleTextUtilsIsEmptyTitle = titleJavaLangStringVarsNull && titleJavaLangStringVarsNullTextUtilsIsEmptyTitle;
        }
        // 0xc means the subtitle changed (0x4) or a full invalidate (0x8); a null subtitle is
        // passed to the adapter as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
            VisibilityBindingAdapter.setVisibility(this.textView, visibleTextUtilsIsEmptyTitle);
        }
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 6 is the id that setVariable routes to setTitle.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the flag: no dirty bit is set and executeBindings does not read it, so the views
     * do not change.
     */
    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 selects every block in executeBindings, so one pass sets both texts and the
            // title visibility.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6, 37 and 89 map to the title, visible and subtitle setters; any other id returns
        // false.
        if (6 == variableId) {
            setTitle((String) variable);
        } else if (37 == variableId) {
            setVisible((Boolean) variable);
        } else if (89 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
