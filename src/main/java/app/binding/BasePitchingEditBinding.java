/*
 * Base binding for a pitching edit layout: it keeps six views as final fields and declares setters
 * for a pitching step view model and a pitching model, which an implementation must bind. The two
 * protected fields hold those values for it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.pitching.PitchingViewModel;

import com.lornera.wadiz.model.startup.PitchingModel;
import com.lornera.wadiz.view.custom.WadizEditText;

public abstract class BasePitchingEditBinding extends ViewDataBinding {

    protected PitchingViewModel pitchingStep;
    protected PitchingModel pitchingModel;
    public final AppCompatImageView clearIcon;
    public final AppCompatImageView iconView;
    public final AppCompatTextView counterView;
    public final AppCompatTextView hintView;

    protected BasePitchingEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView clearIcon
        , AppCompatTextView counterView
        , WadizEditText inputField
        , AppCompatImageView iconView
        , AppCompatTextView hintView
        , AppCompatTextView titleView
    ) {
        // The subclass must pass the views in this parameter order, since each final field is
        // assigned straight from its matching argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.counterView = counterView;
        this.inputField = inputField;
        this.iconView = iconView;
        this.hintView = hintView;
        this.titleView = titleView;
    }

    public final AppCompatTextView titleView;
    public final WadizEditText inputField;

    /**
     * Both setters are abstract, so each implementation decides which views a new value marks for
     * rebinding.
     */
    public abstract void setPitchingStep(PitchingViewModel pitchingStep);
    public abstract void setPitchingModel(PitchingModel pitchingModel);
}
