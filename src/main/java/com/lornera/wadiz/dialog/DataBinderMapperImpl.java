/*
 * Turns a view and a layout resource id into the binding class for one of four dialog layouts, and
 * answers reverse lookups from tag to layout and from id to name. getDataBinder maps the resource
 * id to a small code and checks the view's tag before building the binding. The other lookups read
 * two lazily filled tables.
 */
package com.lornera.wadiz.dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.databinding.DialogAlertRoundBindingImpl;
import com.lornera.wadiz.dialog.databinding.DialogBigButtonBindingImpl;
import com.lornera.wadiz.dialog.databinding.DialogNewCommonBindingImpl;
import com.lornera.wadiz.dialog.databinding.DialogRoundBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGALERTROUND = 1;

  private static final int LAYOUT_DIALOGBIGBUTTON = 2;

  private static final int LAYOUT_DIALOGNEWCOMMON = 3;

  private static final int LAYOUT_DIALOGROUND = 4;

  /**
   * Maps each layout resource id to a code from 1 to 4; SparseIntArray.get returns 0 for a missing
   * key, so 0 stays free to mean an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_round, LAYOUT_DIALOGALERTROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_big_button, LAYOUT_DIALOGBIGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_common, LAYOUT_DIALOGNEWCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_round, LAYOUT_DIALOGROUND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts other than these four give 0 and fall through to return null. For example,
    // R.layout.dialog_round maps to 4 and reaches the last case.
    if(localizedLayoutId > 0) {
      // The tag must equal the layout path with a _0 suffix; a null tag throws RuntimeException,
      // and any other value throws IllegalArgumentException that names it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGALERTROUND: {
          if ("layout/dialog_alert_round_0".equals(tag)) {
            return new DialogAlertRoundBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_round is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBIGBUTTON: {
          if ("layout/dialog_big_button_0".equals(tag)) {
            return new DialogBigButtonBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_big_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWCOMMON: {
          if ("layout/dialog_new_common_0".equals(tag)) {
            return new DialogNewCommonBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROUND: {
          if ("layout/dialog_round_0".equals(tag)) {
            return new DialogRoundBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_round is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, this overload only checks that the first view has a tag and throws if it
    // is null; it builds no binding, so it returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0; a known tag such as layout/dialog_round_0 gives
    // R.layout.dialog_round.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so only ids 0 to 3 give a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the data binding library's base-adapters mapper is listed on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes each nested holder class on first access, so each table is filled once, by
   * the first lookup that reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "negative");
      sKeys.put(3, "positive");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_alert_round_0", com.lornera.wadiz.dialog.R.layout.dialog_alert_round);
      sKeys.put("layout/dialog_big_button_0", com.lornera.wadiz.dialog.R.layout.dialog_big_button);
      sKeys.put("layout/dialog_new_common_0", com.lornera.wadiz.dialog.R.layout.dialog_new_common);
      sKeys.put("layout/dialog_round_0", com.lornera.wadiz.dialog.R.layout.dialog_round);
    }
  }
}
