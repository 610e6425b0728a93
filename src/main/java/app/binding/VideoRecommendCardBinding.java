/*
 * Binds a recommendation card, made of a title and a product list, to a
 * VideoDetailRecommendCardModel. setRecommendCard sets the card bit and requests a rebind.
 * executeBindings then writes the title, hands the product list to the recycler view and shows the
 * whole card only when it has at least one product. The view model can be set, but nothing here
 * reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.home.BaseProductDto;
import com.lornera.wadiz.network.dto.video.VideoDetailRecommendCardModel;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VideoRecommendCardBinding extends VideoRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public VideoRecommendCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots, all found by binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private VideoRecommendCardBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // No observable slots: the card model is a plain value, so changes inside it are not seen
        // until setRecommendCard is called again.
        super(bindingComponent, view, 0
                , (RecyclerView) objects[2]

                , (AppCompatTextView) objects[1]
        );
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the all-views bit, which mask 0x6 includes.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((VideoPlayDetailViewModel) variable);
        }
        else if (43 == variableId) {
            setRecommendCard((VideoDetailRecommendCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the view model; no bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable VideoPlayDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    /**
     * Sets bit 0x2, the only bit besides the all-views bit that mask 0x6 tests.
     */
    public void setRecommendCard(@Nullable VideoDetailRecommendCardModel recommendCard) {
        this.cardModel = recommendCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardModelTitle = null;
        boolean boolean1 = false;
        int cardModelProductsSize = 0;
        List<BaseProductDto> cardModelProducts = null;
        VideoDetailRecommendCardModel cardModel = this.cardModel;

        // For example, a card with two products gives a size of 2, so boolean1 is true and the
        // root is shown. A null card, or a null or empty product list, leaves the size at 0 and
        // hides the root.
        if ((dirtyFlags & 0x6L) != 0) {



                if (cardModel != null) {
                    // read cardModel.title
                    cardModelTitle = cardModel.getTitle();
                    // read cardModel.products
                    cardModelProducts = cardModel.getProducts();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(cardModelProducts != null) {
                        // read cardModel.products.size()
                        cardModelProductsSize = cardModelProducts.size();
                    }
                }


                // read cardModel.products.size() > 0
                boolean1 = (cardModelProductsSize) > (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is set on the root layout, so an empty card hides itself, title included,
            // while the items and the title are still written.
            VisibilityBindingAdapter.setVisibility(this.mRootLayout, boolean1);
            ProjectListBindingAdapter.setItems(this.recyclerView, cardModelProducts, false, false);
            TextViewBindingAdapter.setText(this.titleText, cardModelTitle);
        }
    }
    /* flag mapping
        flag 1 (0x2L): recommendCard
        flag 2 (0x4L): null
    flag mapping end*/
}
