/*
 * Runs a location permission request through a screen that can be started from outside any
 * activity. requestLocationPermission answers at once when permission is already granted or was
 * denied within the last day; otherwise it stores the callback in the shared static field and
 * launches this activity in a new task. onCreate repeats those checks, then handleLocation shows a
 * statement layout and asks the system through PermissionUtils, saving any denial and reporting to
 * the callback. Each answer clears the static callback, and finish clears it too, so the next
 * request starts fresh.
 */
package com.syvetor.wifi.permission;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.thread.MainThreadRunner;
import com.syvetor.step.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class WiFiCheckPermissionActivity extends CheckPermissionBaseActivity {
    private void handleLocation() {
        setContentView(R.layout.hh_step_wifi_location_permission_statement);
        TextView permissionLocation = findViewById(R.id.permission_location);
        // Bolds the first five characters of the decoded statement text; the span is inclusive at
        // both ends, so text inserted at its edges would also turn bold.
        SpannableString spannableString = new SpannableString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionLocation.setText(spannableString);
        MainThreadRunner.run(() -> {
            PermissionUtils.permission(LOCATION_PERMISSION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> granted) {
                            sPermissionCallback.allow();
                            sPermissionCallback = null;
                            finish();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> deniedForever,
                                             @NonNull List<String> denied) {
                            // An empty deniedForever list means the user can still be asked later.
                            // In both branches the denial time is saved, so requests in the next
                            // 24 hours are rejected without a prompt.
                            if (deniedForever.isEmpty()) {
                                saveLocationDenied(false);
                                sPermissionCallback.reject();
                                sPermissionCallback = null;
                                finish();
                            }
                            else {
                                saveLocationDenied(true);
                                sPermissionCallback.reject();
                                sPermissionCallback = null;
                                finish();
                            }
                        }
                    })
                    .request();
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sPermissionCallback == null) { // recreated after the process died: nobody waits for the answer
            finish();
            return;
        }
        // Only TYPE_LOCATION shows a prompt; any other type, including the default 0 when the
        // extra is missing, is rejected at once.
        if (mRequestPermissionType == PermissionConstants.TYPE_LOCATION) {
            // A grant, or a denial within the last day, answers without showing the statement
            // layout.
            if (PermissionUtils.isGranted(LOCATION_PERMISSION)) {
                sPermissionCallback.allow();
                sPermissionCallback = null;
                finish();
                return;
            }
            if (locationHasDenied()) {
                sPermissionCallback.reject();
                sPermissionCallback = null;
                finish();
                return;
            }
            handleLocation();
        }
        else {
            sPermissionCallback.reject();
            sPermissionCallback = null;
        }
    }

    public static void requestLocationPermission(PermissionCallback callback) {
        // A request is already running: only swap in the new callback
        if (sPermissionCallback != null) {
            sPermissionCallback = callback;
            return;
        }
        // Granted and recently denied requests are answered synchronously and never set the static
        // field, so no activity is started.
        if (PermissionUtils.isGranted(LOCATION_PERMISSION)) {
            callback.allow();
            return;
        }
        if (locationHasDenied()) {
            callback.reject();
            return;
        }
        // Stored before startActivity so the new activity's onCreate finds it; if it were null
        // there, onCreate would finish straight away.
        sPermissionCallback = callback;
        Intent intent = new Intent(AppContext.getContext(), WiFiCheckPermissionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionConstants.TYPE_LOCATION);
        // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the application context rather
        // than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing here covers exits that go through finish, such as the back key, so a later
        // requestLocationPermission is not caught by its early return for a request still in
        // flight.
        sPermissionCallback = null;
    }
}
