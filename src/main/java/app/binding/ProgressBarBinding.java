/*
 * Binds a layout whose root container holds one progress bar. It shows or hides the container from
 * a nullable Boolean and passes a nullable Float to the bar's top margin. The setters store a
 * value, set a dirty bit and request a rebind. executeBindings later reads and clears the bits
 * under the lock and touches only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressBarBinding extends ContainerBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final android.widget.ProgressBar progressBar;

  /**
   * Bits: 0x1 means visible changed, 0x2 means progress changed, and 0x4 is a full refresh from
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  public ProgressBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }

  private ProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable fields are watched, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    this.container.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    // Variable ids 39 and 54 go to the typed setters; any other id returns false, and a value of
    // the wrong type fails the cast.
    if (39 == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else if (54 == variableId) {
      setProgress((java.lang.Float) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable java.lang.Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  public void setProgress(@Nullable java.lang.Float Progress) {
    this.ratio = Progress;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(54);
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
    java.lang.Boolean visible = this.visible;
    java.lang.Float progress = this.ratio;
    boolean visibleUnbox = false;
    float progressUnbox = 0.0f;

    // Mask 0x5 means visible changed or a full refresh; safeUnbox turns null into false, so a null
    // Boolean is passed on as false.
    if ((dirtyFlags & 0x5L) != 0) {

                // read ViewDataBinding.safeUnbox(visible)
                visibleUnbox = ViewDataBinding.safeUnbox(visible);
    }
    if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(progress)
                progressUnbox = ViewDataBinding.safeUnbox(progress);
    }
    if((dirtyFlags & 0x5L) != 0) {

        VisibilityBindingAdapter.setVisible(this.container, visibleUnbox);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A progress of 0.5f reaches setTopMargin as 0.5f, and a null Float arrives as 0f through
        // safeUnbox.
        ViewExtensionsKt.setTopMargin(this.progressBar, progressUnbox);
    }
  }
}
