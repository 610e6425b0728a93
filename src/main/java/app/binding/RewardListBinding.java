/*
 * Abstract data-binding base for a list panel with header, content and footer areas. It keeps
 * eleven views handed over by a subclass and one bindable IrUploadViewModel, which is written
 * through the abstract setViewModel and read through getViewModel.
 */
package app.binding;

import app.ir.IrUploadViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RewardListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView infoButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @Bindable
    protected IrUploadViewModel viewModel;

    /**
     * Argument order differs from field order and repeats types: two ConstraintLayouts, two
     * AppCompatImageViews and three AppCompatTextViews. Swapping two arguments of the same type
     * still compiles but puts the wrong view in a field, so callers must pass them in exactly this
     * sequence.
     */
    protected RewardListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView actionText, ConstraintLayout contentLayout, ConstraintLayout headerLayout, AppCompatImageView closeButton, AppCompatImageView infoButton, LinearLayout footerLayout, ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView countText, AppCompatTextView emptyText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.infoButton = infoButton;
        this.footerLayout = footerLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.countText = countText;
    }

    /**
     * Abstract so the subclass can both store the model and mark its binding for update;
     * getViewModel only returns whatever the protected field holds at that moment.
     */
    public abstract void setViewModel(@Nullable IrUploadViewModel viewModel);

    public IrUploadViewModel getViewModel() {
        return viewModel;
    }
}
