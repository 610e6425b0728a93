/*
 * Binds a report dialog layout to its view model. Three views get click listeners, and every click
 * comes back through _internalCallbackOnClick with its source id. Icon clicks (id 1) and titleText
 * clicks (id 3) both call postEmptyIntEvent(0). Clicks on projectReportTextClose (id 2) call
 * trackUrl with a fixed path. executeBindings acts only on the full-invalidation bit 0x2, so the
 * listeners are attached once. Each click reads the current view model, so swapping it needs no
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.dialog.FeedReportDialogViewModel;


public class FeedReportDialogBinding extends FeedReportDialogBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id fill slots 4 to 13 of the 14-slot array. The private constructor reads
    // slots 0 to 3 as the root, the icon, titleText and one more view passed to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text_5, 4);
    sViewsWithIds.put(R.id.dialog_feed_report_view5, 5);
    sViewsWithIds.put(R.id.dialog_feed_report_view6, 6);
    sViewsWithIds.put(R.id.dialog_feed_report_view7, 7);
    sViewsWithIds.put(R.id.project_report_text_close, 8);
    sViewsWithIds.put(R.id.dialog_feed_report_view9, 9);
    sViewsWithIds.put(R.id.dialog_feed_report_view10, 10);
    sViewsWithIds.put(R.id.dialog_feed_report_view11, 11);
    sViewsWithIds.put(R.id.dialog_feed_report_view12, 12);
    sViewsWithIds.put(R.id.dialog_feed_report_view13, 13);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView icon;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView titleText;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener primaryClickListener;
  @Nullable
  private final android.view.View.OnClickListener secondaryClickListener;
  @Nullable
  private final android.view.View.OnClickListener communityClickListener;

  public FeedReportDialogBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated view tree once and returns the 14-slot array that the private
    // constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FeedReportDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means this binding observes no fields, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker mapBindings used to find this view during mapping.
    this.rootLayout.setTag(null);
    this.icon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.icon.setTag(null);
    this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.titleText.setTag(null);
    this.projectReportTextClose.setTag(null);
    setRootTag(root);
    // listeners
    primaryClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    secondaryClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
    communityClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x2 is set here, and 0x2 is the bit executeBindings checks before attaching the
      // listeners.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only this variable id is accepted. Any other id returns false and leaves the binding
    // unchanged, and an object of the wrong type fails the cast.
    if (102 == variableId) {
      setViewModel((com.lornera.wadiz.view.dialog.FeedReportDialogViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable FeedReportDialogViewModel ViewModel) {
    // Setting 0x1 requests a rebind, but the listeners are left untouched because executeBindings
    // acts on 0x2 only. The next click simply reads this new value.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Each view gets its listener plus two null arguments. Because the listeners never depend on
      // the view model, this runs only after invalidateAll.
      ViewExtensionsKt.setTraceClick(this.icon, primaryClickListener, null, null);
      ViewExtensionsKt.setTraceClick(this.titleText, secondaryClickListener, null, null);
      ViewExtensionsKt.setTraceClick(this.projectReportTextClose, communityClickListener, null, null);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // The field is copied to a local before the null check, so the checked reference is the
        // one that gets called. With a null view model the click does nothing.
        FeedReportDialogViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.postEmptyIntEvent(0);
        }
        break;
      }
      case 2: {
        FeedReportDialogViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.trackUrl("/web/wterms/community");
        }
        break;
      }
      case 3: {
        FeedReportDialogViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // Source 3 posts the same event and value as source 1, so the view model cannot tell
          // icon clicks from titleText clicks.
          viewModel.postEmptyIntEvent(0);
        }
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
