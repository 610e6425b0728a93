/*
 * Binds a three-row layout to a common-code model, a startup view model and an enabled flag. The
 * label shows the code's label, and the enabled flag chooses which of the second and third rows is
 * visible. Taps on those rows call back into the view model, either with the current code or with
 * a search request. Setters only record dirty bits and request a rebind. executeBindings applies
 * the changed parts, while the click callback reads the item and the code at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StartupCodeBinding extends CommonCodeBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final android.widget.LinearLayout firstRow;

  @NonNull
  private final android.widget.LinearLayout secondRow;

  @NonNull
  private final android.widget.LinearLayout thirdRow;

  @NonNull
  private final View.OnClickListener firstClickListener;

  @NonNull
  private final View.OnClickListener secondClickListener;

  /**
   * Bits: 0x1 is commonCode, 0x2 is item, 0x4 is enabled and 0x8 is a full refresh. No mask in
   * executeBindings includes 0x2, because the item is only read when a row is tapped.
   */
  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  public StartupCodeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds four tagged views: index 0 is the first row, 1 the second row, 2 the label
    // (handed to the base) and 3 the third row.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private StartupCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    this.firstRow = (android.widget.LinearLayout) bindings[0];
    this.firstRow.setTag(null);
    this.secondRow = (android.widget.LinearLayout) bindings[1];
    this.secondRow.setTag(null);
    this.thirdRow = (android.widget.LinearLayout) bindings[3];
    this.thirdRow.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // Callback ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on to
    // tell the two rows apart.
    this.firstClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    this.secondClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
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
    // Ids 10, 106 and 34 go to the typed setters; any other id returns false.
    if (10 == variableId) {
      setCommonCode((com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel) variable);
    }
    else if (106 == variableId) {
      setItem((app.startup.StartUpMainViewModel) variable);
    }
    else if (34 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommonCode(@Nullable com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel CommonCode) {
    this.commonCode = CommonCode;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable app.startup.StartUpMainViewModel Item) {
    this.item = Item;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable java.lang.Boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(34);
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
    com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel commonCode = this.commonCode;
    java.lang.Boolean enabled = this.enabled;
    boolean enabledUnbox = false;
    java.lang.String commonCodeGetLabel = null;
    boolean enabledUnboxX1 = false;

    if ((dirtyFlags & 0x9L) != 0) {
            if (commonCode != null) {
                // read commonCode.label
                commonCodeGetLabel = commonCode.getLabel();
            }
    }
    // Example: enabled null or false gives enabledUnbox false and enabledUnboxX1 true, so the
    // second row gets true and the third gets false. Enabled true reverses them, which keeps the
    // two rows exclusive.
    if ((dirtyFlags & 0xcL) != 0) {

                // read ViewDataBinding.safeUnbox(enabled)
                enabledUnbox = ViewDataBinding.safeUnbox(enabled);

                // read !(ViewDataBinding.safeUnbox(enabled))
                enabledUnboxX1 = ViewDataBinding.safeUnbox(!(ViewDataBinding.safeUnbox(enabled)));
    }
    if ((dirtyFlags & 0xcL) != 0) {

        VisibilityBindingAdapter.setVisible(this.secondRow, enabledUnboxX1);
        VisibilityBindingAdapter.setVisible(this.thirdRow, enabledUnbox);
    }
    // Listeners are attached only on a full refresh, since they read item and commonCode when a
    // tap happens rather than at bind time.
    if ((dirtyFlags & 0x8L) != 0) {

        ViewExtensionsKt.setTraceClick(this.secondRow, this.firstClickListener, null, null);
        ViewExtensionsKt.setTraceClick(this.thirdRow, this.secondClickListener, null, null);
    }
    // A null commonCode leaves the label text null.
    if ((dirtyFlags & 0x9L) != 0) {

        TextViewBindingAdapter.setText(this.label, commonCodeGetLabel);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // item != null
    boolean itemJavaLangObjectNull = false;
    // commonCode
    com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel commonCode = this.commonCode;
    // item
    app.startup.StartUpMainViewModel item = this.item;


    // Source 1 (the second row) passes the current commonCode, possibly null, to the item, and
    // source 2 (the third row) asks for search. Both do nothing when item is null, and other ids
    // are ignored.
    switch(sourceId) {
        case 1: {
            itemJavaLangObjectNull = (item) != (null);
            if ((itemJavaLangObjectNull)) {
                item.onClickSelectedCategoryModel(commonCode);
            }
            break;
        }
        case 2: {
            if ((item) != (null)) {
                item.onClickSearch();
            }
            break;
        }
        default: {
        }
    }
  }
}
