package com.syvetor.yyw.shortcut;

import com.syvetor.basis.base.activity.BaseActivity;

/**
 * The page that the uninstall, delete and remove shortcuts open.
 */
public class UninstallActivity extends BaseActivity {
    /** The extra that tells which shortcut opened it. */
    public static final String UNINSTALL_ENTER_TYPE = "uninstall_enter_type";
}
