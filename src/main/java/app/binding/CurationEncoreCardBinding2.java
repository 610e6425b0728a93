/*
 * Binds a curation encore card: a model supplies the image, badge list and two texts, and a click
 * on the root layout forwards the model, position and label to a ProductClickListener. Each setter
 * stores its variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits and redraws only what those bits cover. Bit 2 is the model, bits
 * 1, 4 and 8 are label, position and listener, and bit 16 is the full-invalidation bit that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.card.CurationEncoreCardModel;
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;

import java.util.List;

import app.ui.wish.ProductClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CurationEncoreCardBinding2 extends CurationEncoreCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card view has no binding tag, so mapBindings finds it by id and places it in slot 5
        // of the six-slot array.
        sViewsWithIds.put(R.id.card, 5);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callback;
    private long mDirtyFlags = -1L;

    public CurationEncoreCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CurationEncoreCardBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (MaterialCardView) objects[5], (AppCompatImageView) objects[1],
                (RecyclerView) objects[2], (AppCompatTextView) objects[3], (AppCompatTextView) objects[4]);
        // Clears the binding tags that were set at inflation on the views found through
        // mapBindings; the root gets its own binding tag through setRootTag.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // Clicks on the root layout arrive at _internalCallbackOnClick with source id 1; the
        // listener itself is attached in executeBindings.
        this.callback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Label, listener, model and position are read at click time, so changing them needs no
        // redraw; model, position and label may be null and are passed on as they are.
        final String label = this.label;
        final ProductClickListener productClickListener = this.viewModel;
        final CurationEncoreCardModel model = this.model;
        final Integer position = this.index;

        if (productClickListener != null) {
            productClickListener.onItemClicked(model, position, label);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so a setter running meanwhile sets its bit for the
        // next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        List<BaseMakerCardType.BadgeData> list = null;

        String imageUrl = null;
        String title = null;
        String subTitle = null;

        final CurationEncoreCardModel model = this.model;

        // Mask 18 is bit 2 (model) plus bit 16 (invalidateAll); with a null model all four values
        // stay null and the views are bound to null.
        if ((dirtyFlags & 18L) != 0L) {
            if (model != null) {
                list = model.getBadgeList();
                title = model.getDisplayText();
                subTitle = model.getTitle();
                imageUrl = model.getThumbnail();
            }
        }

        if ((dirtyFlags & 18L) != 0L) {
            ViewExtensionsKt.loadImageWithOptions(this.image, imageUrl, 0, 0, null, false, 0.0F, 0.0F,
                    false, false);
            ProjectListBindingAdapter.setItems(this.list, list, false, false);

            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText,subTitle);
        }

        // Bit 16 is set only by invalidateAll, so the click listener is attached on the first pass
        // and after each full invalidation, not on model changes.
        if ((dirtyFlags & 16L) != 0L) {
            ViewExtensionsKt.setTraceClick(rootLayout, callback, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial -1 with bit 16 alone; the first pass
            // then binds both the model views and the click listener.
            this.mDirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int vIndex, final Object variable) {
        boolean variableSet = true;
        // Ids 15, 43, 69 and 106 map to label, model, position and listener; any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (15 == vIndex) {
            this.setLabel((String) variable);
        } else if (43 == vIndex) {
            this.setModel((CurationEncoreCardModel) variable);
        } else if (69 == vIndex) {
            this.setPosition((Integer) variable);
        } else {
            if (106 != vIndex) {
                return false;
            }

            this.setListener((ProductClickListener) variable);
        }

        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged( 15);
        super.requestRebind();
    }

    public void setModel(CurationEncoreCardModel curationEncoreCardModel) {
        this.model = curationEncoreCardModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(43);

        this.requestRebind();
    }

    public void setPosition(Integer index) {
        this.index = index;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    public void setListener(@Nullable ProductClickListener productClickListener) {
        this.viewModel = productClickListener;

        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged( 106);
        super.requestRebind();
    }
}
