/*
 * Holds the views of a start-up main screen, among them a search input with its icons, a tag
 * container, four lists and a footer, together with the screen's view model. A concrete subclass
 * supplies every view through the constructor and implements setViewModel. getViewModel returns
 * whatever is held in mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.custom.WadizClearEditText;

import app.startup.StartUpMainViewModel;

public abstract class MainContentBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;
  
  public final AppCompatTextView subtitleText;
  
  public final ConstraintLayout contentLayout;
  
  public final CoordinatorLayout coordinatorLayout;
  
  public final ConstraintLayout bottomLayout;
  
  public final WadizClearEditText searchInput;
  
  public final AppCompatImageView closeIcon;
  
  public final AppCompatImageView backIcon;
  
  public final LinearLayout tagContainer;
  
  public final RecyclerView listView;
  
  public final RecyclerView secondListView;
  
  public final RecyclerView thirdListView;
  
  public final RecyclerView fourthListView;
  
  public final ConstraintLayout footerLayout;
  
  public final View divider;
  
  public final AppCompatTextView emptyText;
  
  public final AppCompatTextView actionText;
  
  public final View topDivider;
  
  public final View bottomDivider;
  
  /**
   * Nothing in this class assigns it, so getViewModel returns null until a subclass stores a
   * model.
   */
  protected StartUpMainViewModel mViewModel;
  
  /**
   * Stores each view in parameter order. Several parameters share a type: four AppCompatTextViews,
   * three ConstraintLayouts, four RecyclerViews, two image views and three plain Views. Passing
   * two of the same type swapped compiles but binds the wrong view.
   */
  protected MainContentBinding(Object paramObject, View paramView, int paramInt, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, ConstraintLayout paramConstraintLayout1, CoordinatorLayout paramCoordinatorLayout, ConstraintLayout paramConstraintLayout2, WadizClearEditText paramWadizClearEditText, AppCompatImageView paramAppCompatImageView1, AppCompatImageView paramAppCompatImageView2, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, RecyclerView paramRecyclerView3, RecyclerView paramRecyclerView4, ConstraintLayout paramConstraintLayout3, View paramView1, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, View paramView2, View paramView3) {
    super(paramObject, paramView, paramInt);
    this.titleText = paramAppCompatTextView1;
    this.subtitleText = paramAppCompatTextView2;
    this.contentLayout = paramConstraintLayout1;
    this.coordinatorLayout = paramCoordinatorLayout;
    this.bottomLayout = paramConstraintLayout2;
    this.searchInput = paramWadizClearEditText;
    this.closeIcon = paramAppCompatImageView1;
    this.backIcon = paramAppCompatImageView2;
    this.tagContainer = paramLinearLayout;
    this.listView = paramRecyclerView1;
    this.secondListView = paramRecyclerView2;
    this.thirdListView = paramRecyclerView3;
    this.fourthListView = paramRecyclerView4;
    this.footerLayout = paramConstraintLayout3;
    this.divider = paramView1;
    this.emptyText = paramAppCompatTextView3;
    this.actionText = paramAppCompatTextView4;
    this.topDivider = paramView2;
    this.bottomDivider = paramView3;
  }
  
  /**
   * Abstract, so how the model reaches mViewModel and the views is up to the subclass.
   */
  public abstract void setViewModel(StartUpMainViewModel paramStartUpMainViewModel);

    /**
     * A plain read of the field, without the lock the subclasses use around their dirty flags.
     */
    public StartUpMainViewModel getViewModel() {
        return mViewModel;
    }
}
