package com.syvetor.basis.base.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

public abstract class BaseTitleBarActivity extends BaseActivity {

    public abstract int layoutResID();

    public abstract void initView();

    /**
     * @return null for a screen without a title bar
     */
    @Nullable
    public abstract TitleBarOptions titleBarOptions();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (titleBarOptions() != null) {
            requestWindowFeature(Window.FEATURE_ACTION_BAR);
        }
        super.onCreate(savedInstanceState);
        if (layoutResID() != 0) {
            setContentView(layoutResID());
        }
        initView();
    }
}
