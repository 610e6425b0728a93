/*
 * A hand-written binding for the vision camera layout: inflate is the only way to reach the
 * private constructor, which finds the close button by id. The view model is a plain field with a
 * getter and a setter. The layout has no expressions, so the data-binding hooks do nothing.
 */
package com.lornera.wadiz.view.vision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.vision.VisionCameraViewModel;

/**
 * Binding of activity_vision_camera (the AR camera's own layout, outside the app's data-binding
 * mapper): the close button and the view model. Nothing in the layout is bound to an expression.
 */
public class ActivityVisionCameraBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @Nullable
    private VisionCameraViewModel viewModel;

    private ActivityVisionCameraBinding(@NonNull View root) {
        // The zero means no observable fields, since nothing in the layout is watched.
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        closeButton = root.findViewById(R.id.close_button);
    }

    @NonNull
    public static ActivityVisionCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must place the
        // root view.
        return new ActivityVisionCameraBinding(inflater.inflate(R.layout.activity_vision_camera, null, false));
    }

    @Nullable
    public VisionCameraViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable VisionCameraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every variable, so the view model can only be set through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
