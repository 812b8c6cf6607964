package com.syvetor.yyw.activity

import android.content.Intent
import com.syvetor.basis.base.activity.BaseActivity
import com.syvetor.basis.utils.AppContext

/**
 * The page that a red-packet shortcut opens.
 */
class RedPocketReceivedActivity : BaseActivity() {
    companion object {
        fun createIntent(): Intent = Intent(AppContext.getContext(), RedPocketReceivedActivity::class.java)
    }
}
