/*
 * Binds a benefit-home model and its view model onto a layout made of a root ConstraintLayout, a
 * Lottie animation view and an image view. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. executeBindings later copies and clears the bits under the lock, then pushes
 * only the affected values to the views. Bit 1 marks the model, bit 2 the view model and bit 4 a
 * full invalidation. The background colour and loading image follow bits 1 and 4, while the Lottie
 * sequence is replayed whenever any of the three bits is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cache.CacheUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;
import com.lornera.wadiz.view.benefit.BenefitHomeViewModel;

import java.util.List;

public class BenefitHomeBinding3 extends BenefitHomeBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public BenefitHomeBinding3(DataBindingComponent component, View root) {
        // mapBindings fills three slots for this layout: slot 0 the root layout, slot 1 the Lottie
        // view and slot 2 the image view, in the order the private constructor casts them.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIdMap));
    }

    private BenefitHomeBinding3(DataBindingComponent component, View root, Object[] bindingArray) {
        super(
                component,
                root,
                0,
                (ConstraintLayout) bindingArray[0],
                (LottieAnimationView) bindingArray[1],
                (AppCompatImageView) bindingArray[2]
        );
        rootLayout.setTag(null);
        lottieView.setTag(null);
        imageView.setTag(null);
        setRootTag(root);
        // Starting with the invalidation bit set makes the first executeBindings push every value,
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks tested in executeBindings (0x5 and 7), so a full
            // invalidation rebinds the background, the image and the Lottie sequence.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable ids 43 and 106 are accepted; any other id returns false so the caller
        // knows nothing was stored.
        if (43 == variableId) {
            setSydaTra((BenefitHomeModel.SydaTra) variable);
            return true;
        }
        if (106 == variableId) {
            setViewModel((BenefitHomeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setSydaTra(@Nullable BenefitHomeModel.SydaTra sydaTra) {
        this.mSydaTra = sydaTra;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BenefitHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        BenefitHomeModel.SydaTra sydaTra = mSydaTra;
        BenefitHomeViewModel viewModel = mViewModel;

        long changed = flags & 7L;
        String backgroundColor = null;
        String imagePath = null;
        List<String> lottieUrls = null;
        CacheUtils cacheUtils = null;

        if (changed != 0) {
            // The model's colour and image URL are read only for bit 1 or 4. On a view-model-only
            // change they stay null, but they are not applied either, because the view step below
            // uses the same 0x5 mask.
            if ((flags & 0x5L) != 0 && sydaTra != null) {
                backgroundColor = sydaTra.getBackgroundColor();
                imagePath = sydaTra.getLoadingImageUrl();
            }

            // The Lottie URLs and the cache helper are read on any change, and each falls back to
            // null when its source object is null.
            lottieUrls = sydaTra != null ? sydaTra.getLottieUrl() : null;
            cacheUtils = viewModel != null ? viewModel.getCacheUtils() : null;
        }

        if ((flags & 0x5L) != 0) {
            ViewExtensionsKt.setBackgroundColorHex(rootLayout, backgroundColor);
            ViewExtensionsKt.loadImageWithOptions(
                    imageView,
                    imagePath,
                    0, 0, null,
                    false, 0.0f, 0.0f,
                    false, false
            );
        }

        if (changed != 0) {
            // Example: calling only setViewModel leaves flags at 2. The background and image step
            // is skipped, but the Lottie sequence is replayed with the current model's URLs and
            // the new view model's cache helper.
            ViewExtensionsKt.playLottieSequence(lottieView, lottieUrls, imageView, cacheUtils, viewModel);
        }
    }
}
