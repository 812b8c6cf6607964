/*
 * Shows the advance dialog over a real activity and checks that it shows its three text views,
 * then checks that a click on the confirm view dismisses it.
 */
package com.syvetor.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.syvetor.step.R;
import com.syvetor.wifi.review.SignalPlusSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignalPlusSuccessDialogTest {

    @Test
    public void showsItsLayoutWithHiddenTextsAndTheConfirmViewDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity has gone through setup, so the dialog has a live window to attach to when
        // showAdvance shows it.
        SignalPlusSuccessDialog.showAdvance(activity, 12);

        // getLatestDialog returns the most recently shown dialog, which lets the test reach the
        // dialog showAdvance created without holding a reference to it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SignalPlusSuccessDialog);
        assertTrue(dialog.isShowing());
        // the format, title and button texts are hidden strings: all ""
        assertEquals("", ((TextView) dialog.findViewById(R.id.tv_advance_num)).getText().toString());
        assertEquals("", ((TextView) dialog.findViewById(R.id.tv_advance_title)).getText().toString());
        TextView confirm = dialog.findViewById(R.id.tv_confirm_btn);
        assertEquals("", confirm.getText().toString());

        // performClick runs the confirm view's click listener synchronously, so the dialog's state
        // can be checked on the next line.
        confirm.performClick();
        assertFalse(dialog.isShowing());
    }
}
