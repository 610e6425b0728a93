package app.binding;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding adapter for a TabLayout's tab selection: the bound function receives the position of
 * each newly selected tab. A new function replaces the one bound before; null removes it.
 */
public final class TabLayoutBindingAdapter {
    private static final int R_ID_TAB_LISTENER = com.lornera.wadiz.R.id.tab_selected_listener;

    private TabLayoutBindingAdapter() {
    }

    public static void setTabs(TabLayout tabLayout, Function1<Integer, Unit> onTabSelected) {
        Object previous = tabLayout.getTag(R_ID_TAB_LISTENER);
        if (previous instanceof TabLayout.OnTabSelectedListener) {
            tabLayout.removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) previous);
        }
        if (onTabSelected == null) {
            tabLayout.setTag(R_ID_TAB_LISTENER, null);
            return;
        }
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabSelected.invoke(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.setTag(R_ID_TAB_LISTENER, listener);
        tabLayout.addOnTabSelectedListener(listener);
    }
}
