/*
 * Shows a title and a subtitle from a HomeEarlyBirdTitleModel in two text views inside a
 * LinearLayout root, using a string resource when either text is null. Bit 0x1 marks a new model
 * and 0x2 a full refresh. executeBindings also OR-s branch bits into its local copy: 0x8 for a
 * null title, 0x4 otherwise, 0x20 for a null subtitle and 0x10 otherwise. The resource-lookup
 * blocks run only when their null-branch bit is set, so a model with both texts never touches its
 * resource ids.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.HomeEarlyBirdTitleModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class HomeEarlyBirdTitleBinding extends EarlyBirdTitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final AppCompatTextView subTitleText;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeEarlyBirdTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: the container at 0, the title at 1 and the subtitle at 2; no view is
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeEarlyBirdTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.subTitleText = (AppCompatTextView) bindings[2];
        this.subTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass reads the model and sets both texts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 92 is the titleModel variable id; any other id returns false.
        if (92 == variableId) {
            setTitleModel((com.lornera.wadiz.model.HomeEarlyBirdTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.lornera.wadiz.model.HomeEarlyBirdTitleModel TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeEarlyBirdTitleModel titleModel = mTitleModel;
        java.lang.String titleModelTitle = null;
        java.lang.String titleModelSubTitle = null;
        boolean titleModelTitleJavaLangObjectNull = false;
        boolean titleModelSubTitleJavaLangObjectNull = false;
        java.lang.String titleModelTitleIdString = null;
        java.lang.String titleModelSubTitleIdString = null;

        // 0x3 is model 0x1 or full 0x2; the texts and null tests are recomputed only then.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model both strings stay null, so both null-branch bits are set below.
                if (titleModel != null) {
                    // read titleModel.title
                    titleModelTitle = titleModel.getTitle();
                    // read titleModel.subTitle
                    titleModelSubTitle = titleModel.getSubTitle();
                }

                // read (titleModel.title) == (null)
                titleModelTitleJavaLangObjectNull = (titleModelTitle) == (null);
                // read (titleModel.subTitle) == (null)
                titleModelSubTitleJavaLangObjectNull = (titleModelSubTitle) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 sends the title through the resource lookup at the next block; 0x4 keeps the
                // model's own title.
                if(titleModelTitleJavaLangObjectNull)  {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleModelSubTitleJavaLangObjectNull)  {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only for a null title. The titleId is read only here, so a model that has a title
        // never needs a valid titleId.
        if ((dirtyFlags & 0x8L) != 0) {
                int titleModelTitleId = 0;

                if (titleModel != null) {
                    // read titleModel.titleId
                    titleModelTitleId = titleModel.getTitleId();
                }
                // The string is resolved through the root view's context.
                titleModelTitleIdString = getRoot().getContext().getString(titleModelTitleId);
        }
        // Same rule for the subtitle: the 0x20 bit, set when the subtitle is null, is what
        // triggers reading subTitleId.
        if ((dirtyFlags & 0x20L) != 0) {
                int titleModelSubTitleId = 0;

                if (titleModel != null) {
                    // read titleModel.subTitleId
                    titleModelSubTitleId = titleModel.getSubTitleId();
                }
                titleModelSubTitleIdString = getRoot().getContext().getString(titleModelSubTitleId);
        }

        // Example: title "A" and a null subtitle add 0x4 and 0x20, so the title view shows "A" and
        // the subtitle view shows the subTitleId string.
        if ((dirtyFlags & 0x3L) != 0) {
                // missing texts fall back to their string resources
                java.lang.String titleTextString = titleModelTitleJavaLangObjectNull ? titleModelTitleIdString : titleModelTitle;
                java.lang.String subTitleTextString = titleModelSubTitleJavaLangObjectNull ? titleModelSubTitleIdString : titleModelSubTitle;

                   TextViewBindingAdapter.setText(this.titleText,titleTextString);

                   TextViewBindingAdapter.setText(this.subTitleText,subTitleTextString);
        }
    }
}
