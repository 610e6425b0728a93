/*
 * Binds a banner row to a nullable banner model and to a handler for clicks; the banner's image
 * URI, title, subtitle and background color are observable fields. Setters and field-change
 * callbacks only set dirty bits and request a rebind. executeBindings then takes and clears those
 * bits under the lock, rereads only the changed observables, re-registers them and updates the
 * matching views. Taps on the root go through two callback listeners: one sends the banner link to
 * the handler, and the other posts the banner's trace models.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.base.UiEvents;
import com.lornera.wadiz.analytics.AnalyticsClickListener;
import com.lornera.wadiz.model.mypage.MyWadizBannerInterface;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class MyWadizBannerBinding2
    extends MyWadizBannerBinding
    implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final View.OnClickListener linkClickListener;

  @NonNull
  private final AnalyticsClickListener traceClickListener;

  /**
   * Bits 0x1 to 0x8 mark the image URI, title, subtitle and background color observables, 0x10
   * marks the banner, 0x20 the handler and 0x40 a full refresh. executeBindings sets 0x80 for a
   * non-null color and 0x100 for a null one.
   */
  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  public MyWadizBannerBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds four tagged views: the root layout at index 0, the title at 1, the
    // description at 2 and the image at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private MyWadizBannerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 passed to super is the number of observed local fields, ids 0 to 3, which matches the
    // cases in onFieldChange.
    super(bindingComponent, root, 4, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
    this.bannerImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bannerTitle.setTag(null);
    this.bannerDescription.setTag(null);
    setRootTag(root);
    this.traceClickListener = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 2);
    // Callback ids 2 and 1 come back as sourceId; each listener kind has only one source, so both
    // callbacks ignore it.
    this.linkClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x40, rather than every bit, is enough because every mask that updates a
        // view includes 0x40.
        dirtyFlags = 0x40L;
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
    // Ids 43 and 106 go to the typed setters; any other id returns false, and a value of the wrong
    // type fails the cast.
    if (43 == variableId) {
      setBanner((MyWadizBannerInterface) variable);
    }
    else if (106 == variableId) {
      setHandler((UiEvents) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBanner(@Nullable MyWadizBannerInterface Banner) {
    this.banner = Banner;
    synchronized(this) {
        // 0x10 falls inside all four observable masks, so a new banner rereads and re-registers
        // every field.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  public void setHandler(@Nullable UiEvents Handler) {
    this.dataModel = Handler;
    synchronized(this) {
        // 0x20 is in no executeBindings mask; the handler is read only when the root is tapped.
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateRegistration calls in executeBindings: 0 is the image URI, 1 the
    // title, 2 the subtitle and 3 the background color.
    switch (localFieldId) {
      case 0 :
        return onImageUriChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onBackgroundColorChanged((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onImageUriChanged(ObservableField<String> ImageUri, int fieldId) {
    // Only field id 0 marks the bit and returns true; any other id returns false, so no rebind
    // follows.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onBackgroundColorChanged(ObservableField<Integer> BackgroundColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and then cleared under the lock, so a change that arrives during
      // binding sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MyWadizBannerInterface banner = this.banner;
    java.lang.String bannerImageUri = null;
    java.lang.Integer bannerBackgroundColorGet = null;
    boolean bannerImageUriNotNull = false;
    java.lang.String bannerTitleGet = null;
    boolean bannerBackgroundColorGetJavaLangObjectNull = false;
    boolean bannerBackgroundColorGetNotNull = false;
    java.lang.String bannerSubtitleGet = null;
    int colorResolvedColorValTransparent = 0;
    androidx.databinding.ObservableField<java.lang.Integer> bannerBackgroundColor = null;
    androidx.databinding.ObservableField<java.lang.String> bannerImageUri1 = null;
    androidx.databinding.ObservableField<java.lang.String> bannerSubtitle = null;
    androidx.databinding.ObservableField<java.lang.String> bannerTitle = null;

    // 0x5f covers the four observable bits, the banner and the full refresh, so a change to the
    // handler alone skips all reads.
    if ((dirtyFlags & 0x5fL) != 0) {
        if ((dirtyFlags & 0x51L) != 0) {
                if (banner != null) {
                    // read banner.imageUri
                    bannerImageUri1 = banner.getImageUri();
                }
            // Points local field 0 at the current image URI observable, so that later sets on it
            // reach onFieldChange with id 0 and mark 0x1.
            updateRegistration(0, bannerImageUri1);


                if (bannerImageUri1 != null) {
                    // read banner.imageUri.get()
                    bannerImageUri = bannerImageUri1.get();
                }


                // read banner.imageUri.get() != null
                bannerImageUriNotNull = (bannerImageUri) != (null);
        }
        // Example: if only the title changes, bit 0x2 is set; this block and the title text update
        // run, and the other three masks miss.
        if ((dirtyFlags & 0x52L) != 0) {
                if (banner != null) {
                    // read banner.title
                    bannerTitle = banner.getTitle();
                }
            updateRegistration(1, bannerTitle);


                if (bannerTitle != null) {
                    // read banner.title.get()
                    bannerTitleGet = bannerTitle.get();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {
                if (banner != null) {
                    // read banner.subtitle
                    bannerSubtitle = banner.getSubtitle();
                }
            updateRegistration(2, bannerSubtitle);


                if (bannerSubtitle != null) {
                    // read banner.subtitle.get()
                    bannerSubtitleGet = bannerSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {
                if (banner != null) {
                    // read banner.backgroundColor
                    bannerBackgroundColor = banner.getBackgroundColor();
                }
            updateRegistration(3, bannerBackgroundColor);


                if (bannerBackgroundColor != null) {
                    // read banner.backgroundColor.get()
                    bannerBackgroundColorGet = bannerBackgroundColor.get();
                }


                // read banner.backgroundColor.get() != null
                bannerBackgroundColorGetNotNull = (bannerBackgroundColorGet) != (null);
                // read banner.backgroundColor.get() == null
                bannerBackgroundColorGetJavaLangObjectNull = (bannerBackgroundColorGet) == (null);
                // Records which way the color went: bit 0x100 for null and 0x80 for non-null.
                if((dirtyFlags & 0x58L) != 0) {
                    if(bannerBackgroundColorGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
    }
    // A null color resolves the transparent system color against the root. Otherwise the boxed int
    // is unboxed, which cannot fail here because the null case takes the other branch.
    if ((dirtyFlags & 0x58L) != 0) {
        // read banner.backgroundColor.get() == null ? @android:color/transparent : banner.backgroundColor.get()
        colorResolvedColorValTransparent = ((bannerBackgroundColorGetJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(rootLayout, android.R.color.transparent)) : (bannerBackgroundColorGet.intValue()));
    }
    if ((dirtyFlags & 0x51L) != 0) {

        VisibilityBindingAdapter.setVisible(this.bannerImage, bannerImageUriNotNull);
        ViewExtensionsKt.loadImageWithOptions(this.bannerImage, bannerImageUri, 0, 0, null, true, 0.0f, 0.0f, false, false);
    }
    if ((dirtyFlags & 0x58L) != 0) {

        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorResolvedColorValTransparent));
        // The root gets false when the color is null and true otherwise.
        ViewExtensionsKt.setVisibleOrInvisible(this.rootLayout, bannerBackgroundColorGetNotNull);
    }
    // The click listeners are attached once per full refresh. They read the banner and the handler
    // at tap time, so later setter calls need no reattachment.
    if ((dirtyFlags & 0x40L) != 0) {

        ViewExtensionsKt.setAnalyticsClick(this.rootLayout, this.linkClickListener, this.traceClickListener, null);
    }
    if ((dirtyFlags & 0x54L) != 0) {

        TextViewBindingAdapter.setText(this.bannerDescription, bannerSubtitleGet);
    }
    if ((dirtyFlags & 0x52L) != 0) {

        TextViewBindingAdapter.setText(this.bannerTitle, bannerTitleGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // banner.link
    androidx.databinding.ObservableField<java.lang.String> bannerLink = null;
    // dataModel
    app.ui.base.UiEvents dataModel = this.dataModel;
    // banner
    MyWadizBannerInterface banner = this.banner;


    // Needs the handler, the banner and a link observable; the link's current value, possibly
    // null, goes to trackUrl.
    if ((dataModel != null) && (banner != null)) {


                // read banner.link
                bannerLink = banner.getLink();


                if (bannerLink != null) {
                    // read banner.link.get()
                    dataModel.trackUrl(bannerLink.get());
                }
    }
  }
  @Override
  public final void _internalCallbackOnAnalyticsClick(int sourceId, android.view.View callbackArg_0) {
    // dataModel
    app.ui.base.UiEvents dataModel = this.dataModel;
    // banner
    MyWadizBannerInterface banner = this.banner;


    if ((dataModel != null) && (banner != null)) {
        // Runs only when both the handler and the banner are set, and passes the banner's trace
        // models as returned.
        dataModel.postTraces(banner.getTraceModels());
    }
  }
}
