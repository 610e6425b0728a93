// Stand-in for the resource class of Naver login (see ../naverlogin/OAuthLogin.kt): the package
// chooser resources the app borrows from it, pointed at the app's own resources of the same names.
package com.nhn.android.oauth;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int package_icon = com.lornera.wadiz.R.id.package_icon;
        public static final int package_name = com.lornera.wadiz.R.id.package_name;
    }

    public static final class layout {
        public static final int package_list_item = com.lornera.wadiz.R.layout.package_list_item;
    }

    public static final class string {
        public static final int use_application = com.lornera.wadiz.R.string.use_application;
    }
}
