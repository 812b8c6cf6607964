package com.syvetor.step.location.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;

/**
 * Asks again for a permission that was denied for good: it can only be granted in the settings.
 */
public class WeatherAgainPermissionDialog extends AnimationDialog {
    private final OpenSettingsCallback openSettingsCallback;

    public interface OpenSettingsCallback {
        void onOpen();

        void onCancel();
    }

    public WeatherAgainPermissionDialog(@NonNull Context context, boolean cancelable, OpenSettingsCallback callback) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        this.openSettingsCallback = callback;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.weather_again_permission_dialog;
    }

    @Override
    protected void init() {
        findViewById(R.id.open_tv).setOnClickListener(v -> {
            dismiss();
            openSettingsCallback.onOpen();
        });
        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            openSettingsCallback.onCancel();
            dismiss();
        });
    }
}
