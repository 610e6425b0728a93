/*
 * Binds one alarm menu row: a title text view and a clickable root layout, fed by a menu model
 * whose click callback receives the model's link. Setters store a variable, raise a bit in
 * dirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the lock,
 * then refreshes only the views whose bits are set. Bit 2 marks a new menu model and bit 4 a full
 * rebind, which also attaches the click listener; the view model is stored but raises no bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.settings.eventalarm.EventAlarmCommonMenuModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventAlarmMenuItemBinding extends EventAlarmBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatTextView titleView = titleText;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * pass runs.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public EventAlarmMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String menuModelTitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventAlarmCommonMenuModel eventAlarmCommonMenuModel = this.menuModel;
        Integer menuModelTitleResId = null;
        // Mask 6 covers bit 2 (new model) and bit 4 (full rebind). After setMenuModel alone the
        // flags are 2, so 2 & 6 = 2 updates the title, while 2 & 4 = 0 leaves the click listener
        // as it was.
        long menuModelDirty = dirtyFlags & 6;
        if (menuModelDirty == 0 || eventAlarmCommonMenuModel == null) {
            menuModelTitle = null;
        } else {
            menuModelTitle = eventAlarmCommonMenuModel.getTitle();
            menuModelTitleResId = eventAlarmCommonMenuModel.getTitleResId();
        }
        if ((4 & dirtyFlags) != 0) {
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.clickListener, null, null);
        }
        if (menuModelDirty != 0) {
            // Both the resource id and the string are handed over; with no model, or no model bit
            // set, both are null.
            ViewExtensionsKt.setTextOrResource(this.titleView, menuModelTitleResId, menuModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setMenuModel(EventAlarmCommonMenuModel eventAlarmCommonMenuModel) {
        this.menuModel = eventAlarmCommonMenuModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(EventAlarmViewModel eventAlarmViewModel) {
        // Only stores the view model: no bit is raised and no rebind is requested, and
        // executeBindings never reads it.
        this.viewModel = eventAlarmViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 106 goes to the view model and 43 to the menu model; any other id returns
        // false, so the caller knows it was not taken.
        if (106 == variableId) {
            setViewModel((EventAlarmViewModel) variable);
        } else {
            if (43 != variableId) {
                return false;
            }
            setMenuModel((EventAlarmCommonMenuModel) variable);
        }
        return true;
    }

    private EventAlarmMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to
        // handle; slot 0 of the mapped views is the root layout and slot 1 the title.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Listener id 1 comes back as sourceId in _internalCallbackOnClick. It is built before
        // invalidateAll, so the first pass can attach it.
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        EventAlarmCommonMenuModel eventAlarmCommonMenuModel = this.menuModel;
        // A tap does nothing while no model is set or the model has no onClick; otherwise the
        // callback gets the model's link.
        if (eventAlarmCommonMenuModel != null) {
            Function1<String, Unit> onClick = eventAlarmCommonMenuModel.getOnClick();
            if (onClick != null) {
                onClick.invoke(eventAlarmCommonMenuModel.getLink());
            }
        }
    }
}
