/*
 * Binds a card label: the label's title goes into the text view, and its type picks the card and
 * text colors. setLabel stores the model, sets bit 0x1 and requests a rebind; executeBindings
 * applies the values when bit 0x1 or the full-rebind bit 0x2 is set. Nothing inside the label is
 * observed, so only a new setLabel call refreshes the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.home.ProjectModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeCardLabelBinding2 extends BaseHomeCardLabelBinding {
	
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;
	
	static {
		includedLayouts = null;
		viewIdMap = null;
	}
	
	private long dirtyFlags = -1;
	private final MaterialCardView card;
	private final AppCompatTextView labelText;
	
	public HomeCardLabelBinding2(DataBindingComponent bindingComponent, View root) {
		// Two views are mapped, the card at index 0 and the text at index 1; the base class gets
		// zero observed fields, which is why onFieldChange always answers false.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
	}
	
	private HomeCardLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.card = (MaterialCardView) bindings[0];
		this.card.setTag(null);
		this.labelText = (AppCompatTextView) bindings[1];
		this.labelText.setTag(null);
		setRootTag(root);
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
			// 0x2 alone is enough for a full pass because the only mask tested, 0x3, contains it.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	
	public void setLabel(ProjectModel.HomeCardLabel label) {
		this.label = label;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// 43 is the same variable id that setVariable routes to this setter.
		notifyPropertyChanged(43);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		String labelEntity = null;
		ProjectModel.HomeLabelType labelLabelType = null;
		ProjectModel.HomeCardLabel label = this.label;
		boolean labelLabelTypeNORMAL = false;
		int textColor = 0;
		int cardColor = 0;

		if ((dirtyFlags & 0x3L) != 0) {

					if (label != null) {
						// read label.getLabelType()
						labelLabelType = label.getLabelType();
						// read label.getTitle()
						labelEntity = label.getTitle();
					}
					// A null label leaves the type null, which counts as not NORMAL, so the views
					// get the second color pair and a null title.
					labelLabelTypeNORMAL = labelLabelType == ProjectModel.HomeLabelType.NORMAL;
					if ((dirtyFlags & 0x3L) != 0) {
							if (labelLabelTypeNORMAL) {
									dirtyFlags |= 40L;
							}
							else {
									dirtyFlags |= 20L;
							}
					}
				// NORMAL uses the funding-card text color with the first card color; every other
				// type, and a null one, uses the home-card label text color with the second card
				// color.
				textColor = ViewDataBinding.getColorFromResource(this.labelText, labelLabelTypeNORMAL ? R.color.funding_card_rate_label_text_color : R.color.home_card_label_text_color);
				cardColor = ViewDataBinding.getColorFromResource(this.card, labelLabelTypeNORMAL ? R.color.home_card_label_card_color : R.color.home_card_label_card_color_2);
		}
		if ((dirtyFlags & 0x3L) != 0) {
				this.card.setCardBackgroundColor(cardColor);
				TextViewBindingAdapter.setText(this.labelText, labelEntity);
				this.labelText.setTextColor(textColor);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (43 == variableId) {
			setLabel((ProjectModel.HomeCardLabel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
