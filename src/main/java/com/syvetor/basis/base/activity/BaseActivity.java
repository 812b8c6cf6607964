package com.syvetor.basis.base.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.basis.utils.StatusBarHelper;

public class BaseActivity extends Activity {

    /**
     * Whether the status bar is made translucent over the content.
     */
    protected boolean isNeedTranslateBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedTranslateBar()) {
            StatusBarHelper.apply(this);
        }
    }
}
