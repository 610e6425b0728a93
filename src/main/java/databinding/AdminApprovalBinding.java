/*
 * Keeps the two string variables and a set of dirty bits, and rebuilds the message text from them
 * when the data-binding framework runs executeBindings. Each setter stores its value, sets its own
 * bit and asks for a rebind, while invalidateAll sets a third bit so the first pass binds even
 * before either setter runs.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lornera.wadiz.R;

/**
 * Binding of activity_admin_approval (AdminApprovalActivity), written by hand as the data-binding
 * compiler would: the approved admin's name and company are the layout's two variables, shown in
 * the message line above the guide pager.
 */
public class AdminApprovalBinding extends ViewDataBinding {

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View closeButton;

  @Nullable
  protected String mName;

  @Nullable
  protected String mCorpName;

  /**
   * Starting at -1 sets every bit, so the binding counts as pending from construction. The
   * constructor's invalidateAll then narrows the flags to 0x4.
   */
  private long mDirtyFlags = -1L;

  protected AdminApprovalBinding(View root) {
    // No binding component is passed and no observable fields are tracked, so the local field
    // count is 0.
    super(null, root, 0);
    this.messageText = root.findViewById(R.id.message_text);
    this.viewPager = root.findViewById(R.id.view_pager);
    this.closeButton = root.findViewById(R.id.close_button);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static AdminApprovalBinding bind(@NonNull View root) {
    return new AdminApprovalBinding(root);
  }

  public void setName(@Nullable String name) {
    this.mName = name;
    synchronized (this) {
      // The lock keeps this OR from racing with executeBindings, which reads and clears the flags.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Nullable
  public String getName() {
    return mName;
  }

  public void setCorpName(@Nullable String corpName) {
    this.mCorpName = corpName;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Nullable
  public String getCorpName() {
    return mCorpName;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops any set bits. Any bit within 0x7 rebuilds the whole
      // message anyway.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is refused, so the variables are set only through setName and setCorpName.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a setter that runs during the bind
      // sets a fresh bit and gets another pass.
      mDirtyFlags = 0;
    }
    // A null name or company is shown as an empty string; with the name null and the company set,
    // only the company slot of the message is filled.
    if ((dirtyFlags & 0x7L) != 0) {
      messageText.setText(messageText.getResources().getString(
          R.string.startup_admin_approved_message,
          mName == null ? "" : mName, mCorpName == null ? "" : mCorpName));
    }
  }
}
