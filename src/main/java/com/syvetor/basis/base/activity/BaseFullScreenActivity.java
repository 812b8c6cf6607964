package com.syvetor.basis.base.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

public class BaseFullScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
