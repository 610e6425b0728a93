/*
 * Binds an editable URL row for a pitching step. Three ObservableBoolean flags on the step view
 * model drive visibility and enabled states, and the pitching model supplies a cover image URL.
 * Setters and flag callbacks set bits in dirtyFlags (0x1 to 0x4 for the flags, 0x8 for the model,
 * 0x10 for the step, 0x20 for a full rebind) and request a rebind. executeBindings snapshots those
 * bits, re-registers the flag observers in slots 0 to 2 and updates only the affected views. Two
 * click listeners are attached on full rebinds and come back through _internalCallbackOnClick by
 * source id: id 1 submits the typed URL and id 2 asks the step to delete.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.pitching.PitchingViewModel;
import com.lornera.wadiz.model.startup.PitchingModel;
import com.lornera.wadiz.view.custom.WadizEditText;

import com.lornera.wadiz.R;

public class PitchingEditBinding extends BasePitchingEditBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
	
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;
	
	static {
		includedLayouts = null;
		// Two of the seven views are found by id and placed at indices 5 and 6; the others come
		// from their layout tags.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.title_view, 5);
		viewIdMap.put(R.id.input_field, 6);
	}
	
	/**
	 * Stays -1 only until the constructor's invalidateAll sets it to 0x20.
	 */
	private long dirtyFlags = -1;
	private final ConstraintLayout rootLayout;
	/**
	 * The source ids 1 and 2 given at construction select the branch taken in
	 * _internalCallbackOnClick.
	 */
	private final View.OnClickListener clickHandler1;
	private final View.OnClickListener clickHandler2;
	
	public PitchingEditBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
	}
	
	private PitchingEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 is the number of observed fields, matching slots 0 to 2 and the three cases in
		// onFieldChange.
		super(bindingComponent, root, 3
			, (AppCompatImageView) bindings[3]
			, (AppCompatTextView) bindings[1]
			, (WadizEditText) bindings[6]
			, (AppCompatImageView) bindings[4]
			, (AppCompatTextView) bindings[2]
			, (AppCompatTextView) bindings[5]
		);
		this.iconView.setTag(null);
		this.titleView.setTag(null);
		this.clearIcon.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.counterView.setTag(null);
		setRootTag(root);
		// listeners
		clickHandler1 = new com.lornera.wadiz.generated.callback.OnClickListener(this , 1);
		clickHandler2 = new com.lornera.wadiz.generated.callback.OnClickListener(this , 2);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots 0, 1 and 2 are the URL-valid, upload-success and empty-hint flags, registered
		// under the same numbers in executeBindings.
		switch (localFieldId) {
			case 0:
				return onChangeFlag1((ObservableBoolean) object, fieldId);
			case 1:
				return onChangeFlag2((ObservableBoolean) object, fieldId);
			case 2:
				return onChangeFlag4((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeFlag1(ObservableBoolean viewModelUrlValid, int fieldId) {
		// Only field id 0, a change of the whole boolean, marks the bit; returning true lets the
		// base class schedule a rebind. The other two handlers follow the same pattern.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeFlag2(ObservableBoolean viewModelUploadSuccess, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeFlag4(ObservableBoolean viewModelEmptyHint, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void setPitchingModel(PitchingModel pitchingModel) {
		
		this.pitchingModel = pitchingModel;
		synchronized (this) {
			// Bit 0x8 reruns only the cover-image block, whose mask is 0x28.
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}
	
	@Override
	public void setPitchingStep(PitchingViewModel pitchingStep) {
		
		this.pitchingStep = pitchingStep;
		synchronized (this) {
			// Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new step re-reads and re-registers
			// all three flags.
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(106);
		super.requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		switch (sourceId){
			case 1: {
				PitchingViewModel pitchingStep = this.pitchingStep;
				if (pitchingStep != null) {
					// A click acts only when a step, the input field and non-null text are all
					// present; the current text, possibly empty, is then passed to registerUrl.
					AppCompatEditText inputField = this.inputField;
					if (inputField != null) {
						inputField.getText();
						if (this.inputField.getText() != null) {
							this.inputField.getText().toString();
							pitchingStep.registerUrl(this.inputField.getText().toString());
						}
					}
				}
			} break;
			case 2: {
				PitchingViewModel pitchingStep = this.pitchingStep;
				if (pitchingStep != null) {
					// Delete needs only the step; with a null step the click is ignored.
					pitchingStep.requestDelete();
				}
			} break;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so bits set while binding runs are kept for the next
		// pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		String pitchingModelEntity = null;
		PitchingViewModel pitchingStep = this.pitchingStep;
		PitchingModel pitchingModel = this.pitchingModel;
		ObservableBoolean pitchingStepUrlValid = null;

		ObservableBoolean pitchingStepEmptyHint = null;
		ObservableBoolean pitchingStepUploadSuccess = null;
		boolean pitchingStepEmptyHintEntity = false;
		boolean pitchingStepUploadSuccessEntity = false;
		boolean pitchingStepUrlValidEntity = false;

		if ((dirtyFlags & 0x28L) != 0) {
			if (pitchingModel != null) {
				// read pitchingModel.getCoverUrl()
				pitchingModelEntity = pitchingModel.getCoverUrl();
			}
		}
		// 0x37 is any step-related bit; each inner mask is one flag bit plus 0x10 and 0x20, for
		// example 0x32 = 0x20 | 0x10 | 0x2.
		if ((dirtyFlags & 0x37L) != 0) {


			if ((dirtyFlags & 0x31L) != 0) {

					if (pitchingStep != null) {
						pitchingStepUrlValid = pitchingStep.getUrlValid();
					}
					// With a null step the slot is left unregistered and the flag value stays
					// false.
					updateRegistration(0, pitchingStepUrlValid);
					if (pitchingStepUrlValid != null) {
						pitchingStepUrlValidEntity = pitchingStepUrlValid.get();
					}
			}
			if ((dirtyFlags & 0x32L) != 0) {

					if (pitchingStep != null) {
						pitchingStepUploadSuccess = pitchingStep.getUploadSuccess();
					}
					updateRegistration(1, pitchingStepUploadSuccess);
					if (pitchingStepUploadSuccess != null) {
						pitchingStepUploadSuccessEntity = pitchingStepUploadSuccess.get();
					}
			}
			if ((dirtyFlags & 0x34L) != 0) {

					if (pitchingStep != null) {
						pitchingStepEmptyHint = pitchingStep.getEmptyHint();
					}
					updateRegistration(2, pitchingStepEmptyHint);
					if (pitchingStepEmptyHint != null) {
							pitchingStepEmptyHintEntity = pitchingStepEmptyHint.get();
					}
			}
		}
		if ((dirtyFlags & 0x32L) != 0) {
				// Upload success drives both image views together; without a step both receive
				// false.
				VisibilityBindingAdapter.setVisible(this.iconView, pitchingStepUploadSuccessEntity);
				VisibilityBindingAdapter.setVisible(this.clearIcon, pitchingStepUploadSuccessEntity);
		}
		if ((dirtyFlags & 0x20L) != 0) {
				// Runs on full rebinds only: the icon view gets the delete handler (source 2) and
				// the title view gets the submit handler (source 1).
				ViewExtensionsKt.setTraceClick(this.iconView, clickHandler2, null, null);
				ViewExtensionsKt.setTraceClick(this.titleView, clickHandler1, null, null);
		}
		if ((dirtyFlags & 0x31L) != 0) {
				ViewExtensionsKt.setEnabledState(this.titleView, pitchingStepUrlValidEntity);
		}
		if ((dirtyFlags & 0x28L) != 0) {
				// A null cover URL from a missing model is passed through together with resource
				// 0.
				ViewExtensionsKt.loadImageOrResource(this.clearIcon, pitchingModelEntity, 0);
		}
		if ((dirtyFlags & 0x34L) != 0) {
				ViewExtensionsKt.setEnabledState(this.counterView, pitchingStepEmptyHintEntity);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 60 selects the model and 106 the step; any other id returns false.
		if (60 == variableId) {
			setPitchingModel((PitchingModel) variable);
		}
		else if (106 == variableId) {
			setPitchingStep((PitchingViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
