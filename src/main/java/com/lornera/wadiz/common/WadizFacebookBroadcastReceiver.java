/*
 * Concrete receiver on the injecting base. Both app-call callbacks are empty, so success and
 * failure results are ignored.
 */
package com.lornera.wadiz.common;

import android.os.Bundle;

public class WadizFacebookBroadcastReceiver extends InjectableBroadcastReceiver {

    @Override
    protected void onSuccessfulAppCall(String title, String message, Bundle bundle) {

    }

    @Override
    protected void onFailedAppCall(String title, String message, Bundle bundle) {

    }

}
