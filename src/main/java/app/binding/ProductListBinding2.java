/*
 * Binds a product section made of a label, a RecyclerView of products and a root layout that
 * collapses when the list is empty. setProducts sets bit 0x1 and setTitle sets bit 0x2, each
 * requesting a rebind, and 0x4 marks a full refresh. executeBindings then redraws only the parts
 * whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.home.BaseProductDto;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductListBinding2 extends ProductListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ProductListBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: the root layout (0), the label (1) and the list (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productList.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is covered by both the products mask 0x5 and the title mask
                // 0x6.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 43 takes the product list and 91 the title; the cast to List<BaseProductDto> is
            // unchecked, so element types are not verified here.
            if (43 == variableId) {
                setProducts((List<BaseProductDto>) variable);
            }
            else if (91 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setProducts(List<BaseProductDto> Products) {
        this.products = Products;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<BaseProductDto> products = this.products;
        String title = this.title;
        long productsDirty = dirtyFlags & 0x5L;
        boolean hasProducts;
        boolean productsEmpty;
        if (productsDirty != 0) {
            int productsSize;
            // A null list counts as size 0, so null and empty behave alike.
            if (products != null) {
                productsSize = products.size();
            }
            else {
                productsSize = 0;
            }
            // The two flags are complements whenever computed: size 3 shows the root at normal
            // height, and size 0 hides it and sets zero height.
            hasProducts = productsSize > 0;
            productsEmpty = productsSize == 0;
        } else {
            productsEmpty = false;
            hasProducts = false;
        }
        long titleDirty = dirtyFlags & 0x6L;

        if (productsDirty != 0) {
            VisibilityBindingAdapter.setVisibility(this.rootLayout, hasProducts);
            ViewExtensionsKt.setHeightZero(this.rootLayout, productsEmpty);
            // The adapter receives the list exactly as stored, which may be null.
            ProjectListBindingAdapter.setItems(this.productList, products, false, true);
        }
        // The label is rebound only on 0x2 or a full refresh, so a product change alone leaves it
        // untouched.
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
    }
}
