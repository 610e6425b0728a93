/*
 * Binds a maker dashboard title card: a title text and two icon images, each image shown only when
 * the model supplies its icon value. Setting the model sets a dirty bit and requests a rebind.
 * executeBindings reads the model null-safely, unboxes each icon only when it is present, and
 * passes it to the image loader with no URL.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class MakerDashboardTitleBinding extends MakerDashboardTitleCardBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a new model and 0x2 a full invalidation; either one triggers the whole rebind
   * under mask 0x3.
   */
  private long mDirtyFlags = -1L;


  public MakerDashboardTitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MakerDashboardTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.imageFirst.setTag(null);
    this.imageSecond.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only id 43 is accepted; other ids return false and store nothing.
    if (43 == variableId) {
      setTitleCardModel((com.lornera.wadiz.network.dto.mypage.MakerDashboardTitleCardModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitleCardModel(@Nullable com.lornera.wadiz.network.dto.mypage.MakerDashboardTitleCardModel MakerDashboardTitleCardModel) {
    this.model = MakerDashboardTitleCardModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The base constructor gets an observed-field count of 0, so no field change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    boolean modelSecondIconJavaLangObjectNull = false;
    java.lang.String modelTitle = null;
    java.lang.Integer modelSecondIcon = null;
    java.lang.Integer modelFirstIcon = null;
    boolean modelFirstIconJavaLangObjectNull = false;
    int modelSecondIconIntValue = 0;
    int modelFirstIconIntValue = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setter running during this pass leaves a fresh bit and
      // another rebind request.
      mDirtyFlags = 0;
    }
    com.lornera.wadiz.network.dto.mypage.MakerDashboardTitleCardModel model = this.model;

    // With a null model the title and both icons stay null, so both images are hidden and the
    // title is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.title
        modelTitle = model.getTitle();
        // read model.secondIcon
        modelSecondIcon = model.getSecondIcon();
        // read model.firstIcon
        modelFirstIcon = model.getFirstIcon();
      }


      // read (model.secondIcon) != (null)
      modelSecondIconJavaLangObjectNull = (modelSecondIcon) != (null);
      // read (model.firstIcon) != (null)
      modelFirstIconJavaLangObjectNull = (modelFirstIcon) != (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelSecondIconJavaLangObjectNull) {
          dirtyFlags |= 0x4L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelFirstIconJavaLangObjectNull) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
    }

    // intValue is called only on a non-null Integer, which avoids a NullPointerException; a
    // missing icon becomes 0.
    if ((dirtyFlags & 0x3L) != 0) {
      // read model.secondIcon != null ? model.secondIcon : 0
      modelSecondIconIntValue = modelSecondIconJavaLangObjectNull ? modelSecondIcon.intValue() : 0;
      // read model.firstIcon != null ? model.firstIcon : 0
      modelFirstIconIntValue = modelFirstIconJavaLangObjectNull ? modelFirstIcon.intValue() : 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: firstIcon 7 and a null secondIcon show imageFirst and pass 7 as the fourth
      // argument of loadImageWithOptions with a null URL, while imageSecond is hidden and gets 0.
      VisibilityBindingAdapter.setVisible(this.imageFirst, modelFirstIconJavaLangObjectNull);
      ViewExtensionsKt.loadImageWithOptions(this.imageFirst, null, 0, modelFirstIconIntValue, null, false, 0.0F, 0.0F, false, false);
      VisibilityBindingAdapter.setVisible(this.imageSecond, modelSecondIconJavaLangObjectNull);
      ViewExtensionsKt.loadImageWithOptions(this.imageSecond, null, 0, modelSecondIconIntValue, null, false, 0.0F, 0.0F, false, false);
      TextViewBindingAdapter.setText(this.titleText, modelTitle);
    }
  }
}
