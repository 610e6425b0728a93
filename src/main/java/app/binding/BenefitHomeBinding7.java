/*
 * Binds a benefit summary card to a point model and a view model. The point supplies the card and
 * root background colours. The view model supplies a login flag, a coupon count and a point
 * balance, which fill two text lines that each sit beside a shimmer layout. Setters and observer
 * callbacks only OR bits into dirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and writes just the views they cover. When logged out, both lines get a fixed
 * string and the two LiveData values are not read; when logged in, a null value shows its shimmer
 * and a fallback string. Clicks on the two divider views go to the view model's point and coupon
 * handlers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;
import com.lornera.wadiz.view.benefit.BenefitHomeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Acting as the generated Listener lets both OnClickListener wrappers call back into
 * _internalCallbackOnClick, each with the id it was built with.
 */
public class BenefitHomeBinding7 extends BenefitHomeBinding6 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final TextView text = descriptionText;
    private final TextView text2 = pointText;
    private final View v1 = bottomDivider;
    private final View v2 = middleDivider;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and placed in slots 8 to 12 of the
        // 13-slot array from mapBindings; the bound views sit in slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.arrow1, 9);
        sViewsWithIds.put(R.id.left_top_guideline, 10);
        sViewsWithIds.put(R.id.arrow2, 11);
        sViewsWithIds.put(R.id.description, 12);
    }

    /**
     * Pending-change bits: 0x1 couponCount, 0x2 loginState, 0x4 pointBalance, 0x8 point, 0x10
     * viewModel, 0x20 full rebind. Bits from 0x40 up are set only on the local copy inside
     * executeBindings, to record which branch each line takes. The constructor's call to
     * invalidateAll replaces the -1 start with 0x20.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout root;

    private final ShimmerFrameLayout shimmerFirst;

    private final ShimmerFrameLayout shimmerSecond;

    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener firstClickListener;

    public BenefitHomeBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BenefitHomeBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields this binding can watch, matching local field ids
        // 0 to 2 in onFieldChange. Slot 0 is the root, slots 6 and 7 are the two shimmer layouts
        // kept here, and the other slots go to the base class.
        super(bindingComponent, root, 3
                , (MaterialCardView) bindings[1]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (TextView) bindings[2]
                , (View) bindings[8]
                , (View) bindings[5]
                , (View) bindings[4]
        );
        // Each bound view's tag is cleared once mapBindings has found it, and setRootTag then ties
        // this binding to the root view.
        this.cardView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.shimmerFirst = (ShimmerFrameLayout) bindings[6];
        this.shimmerFirst.setTag(null);
        this.shimmerSecond = (ShimmerFrameLayout) bindings[7];
        this.shimmerSecond.setTag(null);
        this.text.setTag(null);
        this.text2.setTag(null);
        this.v1.setTag(null);
        this.v2.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        firstClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // invalidateAll has to run after both listeners exist, because the first pass (bit 0x20)
        // is what attaches them to v1 and v2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every top-level mask in executeBindings includes 0x20, so this one bit makes the
                // next pass rewrite the colours, both text lines, both shimmers and the click
                // listeners.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one set only by an observer callback.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing, so the caller can tell the variable does
        // not belong to this layout.
        if (43 == variableId) {
            setPoint((BenefitHomeModel.Point) variable);
        }
        else if (106 == variableId) {
            setViewModel((BenefitHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPoint(@Nullable BenefitHomeModel.Point Point) {
        // Bit 0x8 is only in the 0x28 mask, so a new point recolours the card and root without
        // touching the text lines. Null is accepted and later yields colour 0 and a null hex
        // string.
        this.point = Point;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BenefitHomeViewModel ViewModel) {
        // Bit 0x10 is in both the 0x33 and 0x36 masks, so the next pass re-reads loginState from
        // the new view model and, when logged in, moves the LiveData observers onto its values.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration calls in executeBindings: 0 is couponCount, 1 is
        // loginState and 2 is pointBalance. Each handler reacts only to fieldId 0, sets its bit
        // and returns true so the change leads to a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is only in the 0x33 mask, so a coupon change rewrites the coupon line and leaves the
     * point line alone.
     */
    private boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in both the 0x33 and 0x36 masks, so a login change refreshes both lines.
     */
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered under local id 2 against pointBalance; bit 0x4 is only in the 0x36 mask, so only
     * the point line is rewritten.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 2 (v1's listener) calls onPointClick and id 1 (v2's listener) calls
        // onCouponClick. A click with no view model set does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BenefitHomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPointClick();
                }
            }
        } else {
            BenefitHomeViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onCouponClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change that lands during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BenefitHomeModel.Point point = this.point;
        BenefitHomeViewModel viewModel = this.viewModel;
        String pointBackgroundColor;
        int pointCardBackgroundColorCode;

        // A null point still counts: colour 0 and a null string are applied below whenever 0x28 is
        // set.
        if ((dirtyFlags & 0x28L) != 0 && point != null) {
            // read point.backgroundColor
            pointBackgroundColor = point.getBackgroundColor();
            // read point.cardBackgroundColorCode
            pointCardBackgroundColorCode = point.getCardBackgroundColorCode();
        } else {
            pointCardBackgroundColorCode = 0;
            pointBackgroundColor = null;
        }

        boolean viewModelFlagGet;
        boolean viewModelFlagFalse;
        // loginState is re-read whenever either line may change. updateRegistration(1, ...) moves
        // local field 1 onto the current ObservableBoolean, and passing null drops the old
        // observer.
        if ((dirtyFlags & 0x37L) != 0) {
            ObservableBoolean viewModelFlag;
            if (viewModel != null) {
                // read viewModel.loginState
                viewModelFlag = viewModel.getLoginState();
            } else {
                viewModelFlag = null;
            }
            updateRegistration(1, viewModelFlag);

            if (viewModelFlag != null) {
                // read viewModel.loginState.get()
                viewModelFlagGet = viewModelFlag.get();
            } else {
                // A missing view model or flag counts as logged out.
                viewModelFlagGet = false;
            }
            // the higher dirty bits record which branch each text and shimmer takes
            if ((dirtyFlags & 0x33L) != 0) {
                // 0x2000 (coupon) and 0x8000 (point) are set only when logged in; each later gates
                // reading its LiveData and showing its shimmer.
                if (viewModelFlagGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModelFlagGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // read viewModel.loginState.get() == false
            viewModelFlagFalse = !viewModelFlagGet;
            // 0x40 (point) and 0x100 (coupon) mark logged in, and 0x80 and 0x200 mark logged out.
            // 0x40 and 0x100 later decide whether a null value gets the fallback string.
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModelFlagFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModelFlagFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            // Neither line is written in this case, because countFlags and titleFlags below are
            // both zero, so these defaults are never shown.
            viewModelFlagGet = false;
            viewModelFlagFalse = false;
        }

        Integer viewModelCountGetValue;
        boolean viewModelCountGetValueNotNull;
        boolean showCountShimmer;
        String viewModelTitleGetValue;
        boolean showTitleShimmer;
        boolean viewModelTitleGetValueNotNull;
        // 0xa140 is 0x8000 | 0x2000 | 0x100 | 0x40, all set only when logged in, so the LiveData
        // values are read and registered only in that state.
        if ((dirtyFlags & 0xa140L) != 0) {
            if ((dirtyFlags & 0x2100L) != 0) {
                LiveData viewModelCountLiveData;
                if (viewModel != null) {
                    // read viewModel.couponCount
                    viewModelCountLiveData = viewModel.getCouponCount();
                } else {
                    viewModelCountLiveData = null;
                }
                // Local field 0 now follows the current couponCount, so each new value reaches
                // onChangeViewModelCount; null drops the observer.
                updateLiveDataRegistration(0, viewModelCountLiveData);

                if (viewModelCountLiveData != null) {
                    viewModelCountGetValue = (Integer) viewModelCountLiveData.getValue();
                } else {
                    viewModelCountGetValue = null;
                }
                // 0x800 marks a present count, which selects the formatted coupon string, and
                // 0x400 marks an absent one.
                long countDirtyFlags = dirtyFlags & 0x100L;
                if (countDirtyFlags != 0) {
                    viewModelCountGetValueNotNull = viewModelCountGetValue != null;
                    if (countDirtyFlags != 0) {
                        if (viewModelCountGetValueNotNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                } else {
                    viewModelCountGetValueNotNull = false;
                }
                // The coupon shimmer shows only when logged in and the count is null.
                showCountShimmer = (dirtyFlags & 0x2000L) != 0 && viewModelCountGetValue == null;
            } else {
                showCountShimmer = false;
                viewModelCountGetValueNotNull = false;
                viewModelCountGetValue = null;
            }
            if ((dirtyFlags & 0x8040L) != 0) {
                LiveData viewModelPointLiveData;
                if (viewModel != null) {
                    // read viewModel.pointBalance
                    viewModelPointLiveData = viewModel.getPointBalance();
                } else {
                    viewModelPointLiveData = null;
                }
                // Local field 2 follows pointBalance, whose String value feeds text2.
                updateLiveDataRegistration(2, viewModelPointLiveData);

                if (viewModelPointLiveData != null) {
                    viewModelTitleGetValue = (String) viewModelPointLiveData.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
                // The point shimmer likewise shows only when logged in and the balance is null.
                showTitleShimmer = (dirtyFlags & 0x8000L) != 0 && viewModelTitleGetValue == null;
                // 0x20000 marks a present balance for the formatted point string and 0x10000 marks
                // an absent one.
                long titleDirtyFlags = dirtyFlags & 0x40L;
                if (titleDirtyFlags != 0) {
                    viewModelTitleGetValueNotNull = viewModelTitleGetValue != null;
                    if (titleDirtyFlags != 0) {
                        if (viewModelTitleGetValueNotNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                } else {
                    viewModelTitleGetValueNotNull = false;
                }
            } else {
                viewModelTitleGetValue = null;
                showTitleShimmer = false;
                viewModelTitleGetValueNotNull = false;
            }
        } else {
            viewModelTitleGetValue = null;
            showTitleShimmer = false;
            viewModelCountGetValue = null;
            showCountShimmer = false;
            viewModelTitleGetValueNotNull = false;
            viewModelCountGetValueNotNull = false;
        }

        // Shimmers are forced hidden when their line is not rewritten this pass or the user is
        // logged out.
        long countFlags = dirtyFlags & 0x33L;
        if (countFlags == 0 || !viewModelFlagGet) {
            showCountShimmer = false;
        }
        long titleFlags = dirtyFlags & 0x36L;
        if (titleFlags == 0 || !viewModelFlagGet) {
            showTitleShimmer = false;
        }
        // Example for the first pass after invalidateAll: dirtyFlags is 0x20, the user is logged
        // in and couponCount is 3. That sets 0x2000, 0x100 and then 0x800, so the coupon text is
        // R.string.benefit_home_count_text formatted with 3, and its shimmer stays hidden.
        String countText = (dirtyFlags & 0x800L) != 0 ? this.text.getResources().getString(R.string.benefit_home_count_text, viewModelCountGetValue) : null;
        // The point line starts as the balance formatted into R.string.benefit_home_title_text
        // when 0x20000 is set, and as null otherwise.
        String titleText = (dirtyFlags & 0x20000L) != 0 ? this.text2.getResources().getString(R.string.benefit_home_title_text, viewModelTitleGetValue) : null;
        // The overrides run in a fixed order, missing-value fallback first and logged-out string
        // last, so a logged-out state wins. Example, logged out: 0x80 and 0x200 are set, no
        // LiveData is read, and both lines end as R.string.benefit_home_title_text_2 with their
        // shimmers hidden.
        if ((dirtyFlags & 0x100L) != 0) {
            if (!viewModelCountGetValueNotNull) {
                countText = this.text.getResources().getString(R.string.benefit_home_count_text_2);
            }
        } else {
            countText = null;
        }
        // Example, logged in with a null balance: 0x8000, 0x40 and 0x10000 are set, so text2 gets
        // R.string.benefit_home_count_text_2 and shimmerFirst shows.
        if ((dirtyFlags & 0x40L) != 0) {
            if (!viewModelTitleGetValueNotNull) {
                titleText = this.text2.getResources().getString(R.string.benefit_home_count_text_2);
            }
        } else {
            titleText = null;
        }
        if (titleFlags != 0) {
            if (viewModelFlagFalse) {
                titleText = this.text2.getResources().getString(R.string.benefit_home_title_text_2);
            }
        } else {
            titleText = null;
        }
        if (countFlags != 0) {
            if (viewModelFlagFalse) {
                countText = this.text.getResources().getString(R.string.benefit_home_title_text_2);
            }
        } else {
            countText = null;
        }

        // Applied on a point change or a full rebind; setBackgroundColorHex receives the string as
        // is, null included.
        if ((dirtyFlags & 0x28L) != 0) {
            this.cardView.setCardBackgroundColor(pointCardBackgroundColorCode);
            ViewExtensionsKt.setBackgroundColorHex(this.root, pointBackgroundColor);
        }
        // Each shimmer is written together with its text line under the same mask, so the two stay
        // in step.
        if (titleFlags != 0) {
            VisibilityBindingAdapter.setVisibility(this.shimmerFirst, showTitleShimmer);
            TextViewBindingAdapter.setText(this.text2, titleText);
        }
        if (countFlags != 0) {
            VisibilityBindingAdapter.setVisibility(this.shimmerSecond, showCountShimmer);
            TextViewBindingAdapter.setText(this.text, countText);
        }
        // Listeners are attached only in the full rebind; they read this.viewModel when clicked,
        // so a later setViewModel needs no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewExtensionsKt.setTraceClick(this.v1, this.secondClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.v2, this.firstClickListener, null, null);
        }
    }
}
