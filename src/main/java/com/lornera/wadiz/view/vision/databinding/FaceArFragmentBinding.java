package com.lornera.wadiz.view.vision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.vision.RecordTimerButton;
import com.lornera.wadiz.view.vision.VisionCameraViewModel;

/**
 * Binding of fragment_face_ar_camera (the AR camera's own layout, outside the app's data-binding
 * mapper): the record button, the recording dot and the view model. Nothing in the layout is bound
 * to an expression, so there is nothing to execute.
 */
public class FaceArFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecordTimerButton recordTimerButton;
    @NonNull
    public final View recordingIndicator;
    @Nullable
    private VisionCameraViewModel viewModel;

    private FaceArFragmentBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        recordTimerButton = root.findViewById(R.id.record_timer_button);
        recordingIndicator = root.findViewById(R.id.recording_indicator);
    }

    /** Same arguments as DataBindingUtil.inflate; the layout is fragment_face_ar_camera. */
    @NonNull
    public static FaceArFragmentBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new FaceArFragmentBinding(view);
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
