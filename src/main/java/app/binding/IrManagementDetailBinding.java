/*
 * Fills a request-detail layout from an IrManagementModel and sends its approve and deny clicks to
 * an IrRequestViewModel. Setters store their variable, set a dirty bit under the object's lock and
 * request a rebind; executeBindings later snapshots and clears the bits and pushes text and
 * visibility. Clicks come back through _internalCallbackOnClick, which reads handler and model at
 * click time, so changing the handler needs no view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ir.request.IrRequestViewModel;
import app.ir.request.RequestType;


import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.IrManagementModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class IrManagementDetailBinding extends IrManagementBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Views with an id but no binding expression, mapped to slots 12 to 15 of the 16 that
	 * mapBindings fills.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	private final View.OnClickListener approveListener;
	private final View.OnClickListener denyListener;
	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds.put(R.id.titleView, 12);
		sViewsWithIds.put(R.id.sign2Icon, 13);
		sViewsWithIds.put(R.id.sign3Icon, 14);
		sViewsWithIds.put(R.id.sign1Icon, 15);
	}

	private long dirtyFlags = -1L;

	public IrManagementDetailBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		IrRequestViewModel handler;
		IrManagementModel model;
		switch(sourceId) {
			case 1:
				model = this.model;
				handler = this.handler;
				// Without a handler the click is dropped; a null model is passed on as is.
				if(handler != null) {
					handler.forwardRequestDialog(RequestType.REQ_TYPE_DENY, model);
				}
				break;
			case 2:
				model = this.model;
				handler = this.handler;
				if(handler != null) {
					handler.forwardRequestDialog(RequestType.REQ_TYPE_APPROVE, model);
				}
				break;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags ;
		// Copying and zeroing the flags under the lock means a setter that runs during this pass
		// leaves its bit for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		IrManagementModel model = this.model;
		String uploadedDate = null;
		String reason = null;
		String position = null;
		String typeName = null;
		String statusText = null;
		String candidateName = null;
		String companyName = null;
		boolean showCheckBox;
		boolean isCompany;
		boolean isCertificated = false;
		boolean hasModel;
		// Bit 1 (setModel) or bit 4 (invalidateAll) starts the model pass; bit 2 alone, from
		// setHandler, updates no views.
		hasModel = (dirtyFlags & 5L) != 0L;
		if(hasModel){
			if(model != null){
				reason = model.getRequestReason();
				candidateName = model.getName();
				companyName = model.getCompany();
				typeName = model.getInvetorTypeString();
				isCompany = model.isFund();
				isCertificated = model.isCertificated();
				uploadedDate = model.getUpdateDate();
				position = model.getPosition();
			} else {
				isCompany = false;
			}

			if((dirtyFlags & 5L) != 0L) {
				if (isCertificated){
					dirtyFlags = dirtyFlags|16;
				}else {
					dirtyFlags = dirtyFlags|8;
				}
			}

			showCheckBox = !isCompany;
			if(isCertificated) {
				statusText = this.statusView.getResources().getString(R.string.ir_management_label_date_text);
			} else {
				statusText = this.statusView.getResources().getString(R.string.ir_management_label_date_text_2);
			}

			// From here isCertificated holds !isCompany: for isFund() true, fundLayout and
			// statusView are shown and nonFundLayout hidden; for false or a null model it is the
			// reverse.
			isCertificated = showCheckBox;
		} else {
			isCompany = false;
			isCertificated = false;
		}

		// Only invalidateAll sets bit 4, so listeners are attached after construction rather than
		// on each model change.
		boolean showButton = (dirtyFlags & 4L) != 0L;

		if(showButton) {
			ViewExtensionsKt.setTraceClick(this.approveButton, this.approveListener, null, null);
			ViewExtensionsKt.setTraceClick(this.denyButton, this.denyListener, null, null);
		}

		if (hasModel) {
			VisibilityBindingAdapter.setVisible(this.nonFundLayout, isCertificated);
			VisibilityBindingAdapter.setVisible(this.fundLayout, isCompany);
			TextViewBindingAdapter.setText(this.updateDateView, uploadedDate);
			TextViewBindingAdapter.setText(this.nameView, candidateName);
			VisibilityBindingAdapter.setVisible(this.statusView, isCompany);
			TextViewBindingAdapter.setText(this.statusView, statusText);
			TextViewBindingAdapter.setText(this.investorTypeView, typeName);
			TextViewBindingAdapter.setText(this.requestReasonView, reason);
			TextViewBindingAdapter.setText(this.companyView, companyName);
			TextViewBindingAdapter.setText(this.positionView, position);
		}
	}

	@Override
	public void setModel(IrManagementModel model) {
		this.model = model;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void setHandler(IrRequestViewModel handler) {
		this.handler = handler;
		synchronized(this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(106);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object module, int fieldId) {
		// No observable fields are registered, since the super constructor gets 0, so no field
		// change can arrive.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (60 == variableId) {
			setModel((IrManagementModel) variable);
		} else if (106 == variableId) {
			setHandler((IrRequestViewModel) variable);
		} else {
			// Unknown ids return false; a known id with a value of the wrong type fails the cast
			// with ClassCastException.
			variableSet = false;
		}
		return variableSet;
	}

	private IrManagementDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root layout, 1 to 11 the bound views and 12 to 15 the id-only views listed
		// in sViewsWithIds.
		super(bindingComponent, root, 0, (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[10], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[12], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[14]);
		this.approveButton.setTag((Object)null);
		this.denyButton.setTag((Object)null);
		this.nonFundLayout.setTag((Object)null);
		this.fundLayout.setTag((Object)null);
		this.updateDateView.setTag((Object)null);
		this.nameView.setTag((Object)null);
		this.statusView.setTag((Object)null);
		this.investorTypeView.setTag((Object)null);
		this.rootLayout = (ConstraintLayout)bindings[0];
		this.rootLayout.setTag((Object)null);
		this.requestReasonView.setTag((Object)null);
		this.companyView.setTag((Object)null);
		this.positionView.setTag((Object)null);
		this.setRootTag(root);
		// Ids 1 and 2 must match the cases in _internalCallbackOnClick; the listeners are created
		// before invalidateAll so the first pass can attach them.
		this.denyListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
		this.approveListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
		this.invalidateAll();
	}
}
