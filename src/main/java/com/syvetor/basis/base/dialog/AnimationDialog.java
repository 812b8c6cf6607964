package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * A dialog that sets its layout, then lets the subclass bind it.
 */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(@NonNull Context context) {
        super(context);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        setContentView(getLayoutResource());
        init();
    }
}
