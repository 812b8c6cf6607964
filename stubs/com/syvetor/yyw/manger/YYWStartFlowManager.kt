// Stand-in for the start flow of the ad network (the drag-back ad), which is not here: it logs.
package com.syvetor.yyw.manger

import android.util.Log

class YYWStartFlowManager private constructor() {

    @Volatile
    var startActivityFlag = false

    fun startDragBackShowAd() {
        Log.i(TAG, "startDragBackShowAd: no ad")
    }

    companion object {
        const val TAG = "YYWStartFlowManager"
        private val instance = YYWStartFlowManager()

        fun getInstance(): YYWStartFlowManager = instance
    }
}
