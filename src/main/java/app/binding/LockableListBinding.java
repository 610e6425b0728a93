/*
 * Abstract binding base holding two LockableRecyclerViews and two text views, with a
 * CategoryViewModel2 that subclasses accept through setViewModel. Each of the four views is also
 * published under a second name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.category.CategoryViewModel2;

import com.lornera.wadiz.view.custom.LockableRecyclerView;

public abstract class LockableListBinding extends ViewDataBinding {

    protected CategoryViewModel2 viewModel;

    protected LockableListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LockableRecyclerView primaryList
        ,LockableRecyclerView secondaryList
        ,AppCompatTextView titleText
        ,AppCompatTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryList = primaryList;
        // Each alias is copied right after its source field. businessList matches primaryList,
        // techList matches secondaryList, businessTagLabel matches titleText and techTagLabel
        // matches emptyText, each pair being the same object.
        this.businessList = this.primaryList;
        this.secondaryList = secondaryList;
        this.techList = this.secondaryList;
        this.titleText = titleText;
        this.businessTagLabel = this.titleText;
        this.emptyText = emptyText;
        this.techTagLabel = this.emptyText;
    }
    public abstract void setViewModel(CategoryViewModel2 viewModel);

    public final LockableRecyclerView primaryList;
    public final LockableRecyclerView secondaryList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView emptyText;
    // The names StartupBizTechFragment reads: the first list and title are the business ones, the
    // second the technology ones (ScrollListBinding enables the title from businessVisible and the
    // other text from techVisible).
    public final LockableRecyclerView businessList;
    public final AppCompatTextView businessTagLabel;
    public final LockableRecyclerView techList;
    public final AppCompatTextView techTagLabel;
}
