/*
 * Shows a one-button success dialog that reports a numeric advance. The constructor is private, so
 * showAdvance is the only way to open it. showAdvance formats the number into advanceText before
 * show(). init then looks up the views and sets the fixed title and button texts. onStart copies
 * advanceText into advanceNumView, so it relies on init having assigned that view first. Tapping
 * the confirm button dismisses the dialog.
 */
package com.syvetor.wifi.review;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class SignalPlusSuccessDialog extends AnimationDialog {
    private String advanceText;
    private TextView advanceNumView;

    private SignalPlusSuccessDialog(@NonNull Context context) {
        super(context);
    }

    public static void showAdvance(Context context, int advance) {
        SignalPlusSuccessDialog dialog = new SignalPlusSuccessDialog(context);

        // The number is formatted under a fixed locale, so its digits do not follow the device's
        // locale setting. The result is only stored here and appears on screen in onStart.
        dialog.advanceText = String.format(Locale.CHINA, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), advance);

        dialog.show();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.hh_step_dialog_signal_plus_success;
    }

    @Override
    protected void init() {
        advanceNumView = findViewById(R.id.tv_advance_num);
        TextView confirm = findViewById(R.id.tv_confirm_btn);
        confirm.setText(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));


        ((TextView) findViewById(R.id.tv_advance_title)).setText(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        // A method reference keeps the click handling in onConfirmClick, where the analytics
        // annotation applies.
        confirm.setOnClickListener(this::onConfirmClick);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        dismiss();
        // Reports the click to the analytics SDK after the dialog has closed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so the view always shows the text built in showAdvance.
        advanceNumView.setText(advanceText);
    }
}
