/*
 * Opens an ARouter route whose path comes from StringDecoder and finishes at once, so this
 * activity never shows a layout and going back skips it.
 */
package com.syvetor.vipgift;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseTitleBarActivity;
import com.syvetor.basis.base.activity.TitleBarOptions;

/**
 * 跳转到路由页面后立即关闭自身
 */
public class StartActivity extends BaseTitleBarActivity {

    @Override
    public void initView() {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        finish();
    }

    @Override
    public int layoutResID() {
        return 0;
    }

    @Nullable
    @Override
    public TitleBarOptions titleBarOptions() {
        return null;
    }
}
