/*
 * Asks for location permission on behalf of a caller and reports the answer through a static
 * callback. checkPermission stores the callback and starts this activity. onCreate then takes one
 * of four paths: it reports a grant that already exists, refuses silently within 24 hours of a
 * denial unless the check is forced, shows an explanation or settings dialog, or shows the system
 * prompt. Each denial is saved to preferences with its time and whether it was permanent, and this
 * steers later launches. Results reached through the settings page are reported from onResume;
 * finish clears the callback, so the callback has to run before finish.
 */
package com.syvetor.step.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.base.activity.BaseFullScreenActivity;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.step.R;
import com.syvetor.step.location.dialog.WeatherAgainPermissionDialog;
import com.syvetor.step.location.dialog.WeatherRequestPermissionDialog;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class LocationPermissionActivity extends BaseFullScreenActivity {
    /**
     * Preference key for the time of the latest denial, in epoch milliseconds; hasDenied reads it
     * and saveDenied writes it.
     */
    private static final String PERMISSION_DENIED_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference key for whether the latest denial was permanent, so a forced check after it
     * offers the settings page instead of asking again.
     */
    private static final String PERMISSION_DENIED_FOREVER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by checkPermission before the activity starts and cleared in finish; a second
     * checkPermission call replaces the callback stored by the first.
     */
    public static LocationPermissionCallback permissionCallback;

    /**
     * The same array is used for the grant checks in onCreate and onResume and for the request in
     * requestPermission.
     */
    private static final String[] permission = {};

    private WeatherRequestPermissionDialog weatherRequestPermissionDialog;
    private WeatherAgainPermissionDialog weatherAgainPermissionDialog;
    /**
     * Set only when a dialog opens the settings page, so onResume can tell a return from settings
     * apart from the first resume after onCreate.
     */
    private boolean isLaunchSettingPage;

    /**
     * The launch is posted to a Handler on the calling thread's Looper, so the caller needs a
     * Looper, normally the main thread. FLAG_ACTIVITY_NEW_TASK is needed because the application
     * context starts the intent, and forceRequestPermission travels in the extra that onCreate
     * reads.
     */
    public static void checkPermission(boolean forceRequestPermission, LocationPermissionCallback permissionCallback) {
        new Handler().post(() -> {
            LocationPermissionActivity.permissionCallback = permissionCallback;
            Context context = AppContext.getContext();
            Intent intent = new Intent(context, LocationPermissionActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), forceRequestPermission);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * True when the stored denial time lies within the last 86,400,000 ms (24 hours, which fits in
     * an int). A denial three hours ago gives 10,800,000 and returns true; with no stored time the
     * default 0 makes the difference the whole epoch time, so it returns false.
     */
    private static boolean hasDenied() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContext.getContext());
        long deniedTime = preferenceHelper.getLong(PERMISSION_DENIED_TIME, 0L);
        return (System.currentTimeMillis() - deniedTime) < 24 * 60 * 60 * 1000;
    }

    /**
     * Reads the flag written by saveDenied and defaults to false when none was saved.
     */
    private static boolean isDeniedForever() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContext.getContext());
        return preferenceHelper.getBoolean(PERMISSION_DENIED_FOREVER, false);
    }

    /**
     * Shows the location statement layout, then requests the permissions on a later main-loop
     * message. A plain denial is saved and reported at once. A permanent denial is saved and leads
     * to the dialog offering the app's settings page, whose outcome onResume reports.
     */
    private void requestPermission() {
        setContentView(R.layout.step_permission_statement_location);
        TextView textView = findViewById(R.id.permission_location);
        SpannableString spanString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first five characters, so the decoded text must be at least five characters
        // long or setSpan throws.
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spanString);
        new Handler().post(() -> {
            PermissionUtils.permission(LocationPermissionActivity.permission)
                    .callback(new PermissionUtils.FullCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> granted) {
                            // Runs before finish because finish sets the static callback to null.
                            permissionCallback.onGranted();
                            LocationPermissionActivity.this.finish();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                            // An empty deniedForever list means the system can still prompt again,
                            // so the denial is saved as temporary.
                            if (deniedForever.isEmpty()) {
                                saveDenied(false);
                                permissionCallback.onDenied();
                                LocationPermissionActivity.this.finish();
                            } else {
                                saveDenied(true);
                                weatherAgainPermissionDialog = new WeatherAgainPermissionDialog(LocationPermissionActivity.this, false, new WeatherAgainPermissionDialog.OpenSettingsCallback() {
                                    @Override
                                    public void onOpen() {
                                        // Marks the jump so onResume re-checks the grant when the
                                        // user comes back.
                                        isLaunchSettingPage = true;
                                        PermissionUtils.launchAppDetailsSettings();
                                    }

                                    @Override
                                    public void onCancel() {
                                        permissionCallback.onDenied();
                                        LocationPermissionActivity.this.finish();
                                    }
                                });
                                weatherAgainPermissionDialog.show();
                            }
                        }
                    })
                    .request();
        });
    }

    /**
     * Writes the time and the forever flag together, so hasDenied and isDeniedForever describe the
     * same denial.
     */
    private static void saveDenied(boolean forever) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContext.getContext());
        preferenceHelper.putLong(PERMISSION_DENIED_TIME, System.currentTimeMillis());
        preferenceHelper.putBoolean(PERMISSION_DENIED_FOREVER, forever);
        preferenceHelper.apply();
    }

    /**
     * Drops the static callback so no caller is held after the screen closes;
     * overridePendingTransition(0, 0) removes the closing animation.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK, null);
        permissionCallback = null;
        super.finish();
        overridePendingTransition(0, 0);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissionCallback == null) { // recreated after the process died: nobody waits for the answer
            finish();
            return;
        }
        // The branches run in this order: an existing grant reports success; an unforced check
        // within 24 hours of a denial reports failure with no UI; a forced check after a recent
        // denial first shows the settings dialog if that denial was permanent, or the request
        // dialog if not; with no recent denial the system prompt appears directly.
        if (PermissionUtils.isGranted(permission)) {
            permissionCallback.onGranted();
            finish();
        } else {
            boolean needCheckPermission = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // Example: needCheckPermission false and a denial one hour ago, so onDenied fires and
            // the activity closes without showing anything.
            if (!needCheckPermission && hasDenied()) {
                permissionCallback.onDenied();
                finish();
            } else {
                if (hasDenied()) {
                    if (isDeniedForever()) {
                        weatherAgainPermissionDialog = new WeatherAgainPermissionDialog(this, false, new WeatherAgainPermissionDialog.OpenSettingsCallback() {
                            @Override
                            public void onOpen() {
                                isLaunchSettingPage = true;
                                PermissionUtils.launchAppDetailsSettings();//跳转到设置界面
                            }

                            @Override
                            public void onCancel() {
                                permissionCallback.onDenied();
                                LocationPermissionActivity.this.finish();
                            }
                        });
                        weatherAgainPermissionDialog.show();
                    } else {
                        // Choosing to open leads to requestPermission and so to the system prompt
                        // again.
                        weatherRequestPermissionDialog = new WeatherRequestPermissionDialog(this, new WeatherRequestPermissionDialog.OpenPermissionCallback() {
                            @Override
                            public void onOpen() {
                                requestPermission();
                            }

                            @Override
                            public void onCancel() {
                                permissionCallback.onDenied();
                                LocationPermissionActivity.this.finish();
                            }
                        });
                        weatherRequestPermissionDialog.show();
                    }
                } else {
                    requestPermission();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and after dialogs close; the flag limits this
        // check to the return from settings, which ends the activity with one of the two results.
        if (isLaunchSettingPage) {
            if (PermissionUtils.isGranted(permission)) {
                permissionCallback.onGranted();
                finish();
            } else {
                permissionCallback.onDenied();
                finish();
            }
        }
    }

    public interface LocationPermissionCallback {
        void onGranted();

        void onDenied();
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }
}
