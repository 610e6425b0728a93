/*
 * Shows a list of packages, each row with its icon and label, and reports the user's choice
 * through OnPackageSelectedListener. newInstance packs the list into the arguments under
 * "packages", onCreate unpacks it into the packages field and builds the adapter, and the
 * Dialog-returning override wires row clicks and the cancel-labeled button to the listener. A null
 * package means the dialog was cancelled. setListener must be called before the dialog is shown,
 * since both the click and cancel paths call listener directly.
 */
package app.dialog.packages;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.l_2;

import com.nhn.android.oauth.R;

import f.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageListDialogFragment extends l_2 {

    private List<PackageInfo> packages;

    private PackageAdapter adapter;

    private OnPackageSelectedListener listener;

    public static PackageListDialogFragment newInstance(List<PackageInfo> packages) {
        PackageListDialogFragment f = new PackageListDialogFragment();

        Bundle bundle = new Bundle();
        // The empty array only fixes the element type; toArray allocates a PackageInfo[] of the
        // right size for a non-empty list.
        PackageInfo[] pkg = new PackageInfo[] {};
        bundle.putParcelableArray("packages", packages.toArray(pkg));
        f.setArguments(bundle);

        return f;
    }

    public void setListener(OnPackageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancellation is reported as a null package, so listeners must treat null as nothing
        // chosen.
        listener.onPackageSelected(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle data = getArguments();
        // Without arguments the method returns early, leaving packages and adapter null.
        if (data == null || data.getParcelableArray("packages") == null) {
            return;
        }

        // The parcelable array is copied into a typed list, casting each entry back to the
        // PackageInfo that newInstance stored.
        Object[] obj = Arrays.asList(data.getParcelableArray("packages")).toArray();

        packages = new ArrayList<PackageInfo>();
        for (Object info : obj) {
            packages.add((PackageInfo) info);
        }

        adapter = new PackageAdapter();

        y1(1, i_2.Theme_AppCompat_DayNight_Dialog_Alert);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach releases the reference passed to setListener.
        listener = null;
    }

    @Override
    public Dialog s1(Bundle savedInstanceState) {
        return new androidx.appcompat.app.c_2.a_2(getActivity(), r1())
            .i(android.R.string.cancel,  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Routed through onCancel so the cancel-labeled button reports null exactly
                    // like any other cancel of the dialog.
                    onCancel(dialog);
                }
            })
            .c(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the clicked row's position, and equals the index in packages
                    // because getItem and getItemId both use the position directly.
                    listener.onPackageSelected(packages.get(which));
                }
            })
            .r(R.string.use_application)
            .a();
    }

    private class PackageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public Object getItem(int position) {
            return packages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout item = (LinearLayout) convertView;
            // A recycled row is reused when supplied and package_list_item is inflated only
            // otherwise; the icon and label are rebound on every call.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                item = (LinearLayout) inflater.inflate(R.layout.package_list_item, parent, false);
            }

            ImageView icon = item.findViewById(R.id.package_icon);
            TextView label = item.findViewById(R.id.package_name);

            PackageInfo pkg = (PackageInfo) getItem(position);
            // Icon and label are loaded from the package's ApplicationInfo through the host
            // activity's PackageManager each time a row is bound.
            PackageManager packageManager = getActivity().getPackageManager();

            icon.setImageDrawable(pkg.applicationInfo.loadIcon(packageManager));
            label.setText(pkg.applicationInfo.loadLabel(packageManager));

            return item;
        }
    }

    public interface OnPackageSelectedListener {
        void onPackageSelected(PackageInfo pkg);
    }
}
