/*
 * Fills a screenshot share layout from two variables. setImageUrl sets dirty bit 0x1 and
 * setScreenshot sets 0x2, each notifying its property id and requesting a rebind, while
 * invalidateAll sets 0x4. executeBindings takes a snapshot of the flags and clears them under the
 * lock. It then loads the image when 0x1 or 0x4 is set (mask 0x5) and writes the title and action
 * text when 0x2 or 0x4 is set (mask 0x6).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class ShareScreenshotDataBinding extends ShareScreenshotBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are reached only by id: all four mapped views carry binding tags, and mapBindings
   * finds them with a count of 4.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final FrameLayout rootLayout;
  private final AppCompatTextView titleText;

  private long dirtyFlags = -1;

  public ShareScreenshotDataBinding(
    androidx.databinding.DataBindingComponent lifecycleOwner, View root) {
    this(lifecycleOwner, root, androidx.databinding.ViewDataBinding.mapBindings(lifecycleOwner, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String title = null;
    java.lang.String imageUrl = this.imageUrl;
    com.lornera.wadiz.network.remoteconfig.ShareScreenshotDto screenshot = this.screenshot;
    java.lang.String actionLabel = null;

    // A null screenshot leaves title and actionLabel null, and both text views are then given
    // null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (screenshot != null) {
            title = screenshot.getTitle();
            actionLabel = screenshot.getActionLabel();
        }
    }
    // Example: if only setImageUrl was called, the flags are 0x1; 0x1 & 0x5 is nonzero so the
    // image reloads, while 0x1 & 0x6 is zero so the texts are untouched.
    if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.loadPathImage(this.image, imageUrl);
        }
    if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.actionButton, actionLabel);
    }
  }

  @Override
  public void setScreenshot(com.lornera.wadiz.network.remoteconfig.ShareScreenshotDto screenshot) {
    this.screenshot = screenshot;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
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
  public void setImageUrl(java.lang.String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  /**
   * Ids 90 and 78 match the ids each setter notifies; any other id returns false.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (90 == variableId) {
      setImageUrl((java.lang.String) variable);
    }
    else if (78 == variableId) {
      setScreenshot((com.lornera.wadiz.network.remoteconfig.ShareScreenshotDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4l;
    }
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Slots 1 and 3 go to the parent's image and actionButton, and slots 0 and 2 to the root and
   * title kept here; clearing each tag removes the marker mapBindings used to find that view.
   */
  private ShareScreenshotDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.image.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (AppCompatTextView) bindings[2];
    this.titleText.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
