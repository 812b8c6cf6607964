// Stand-in for the analytics service's session events, which is not here: it logs them.
package com.syvetor.yyw.track

import android.util.Log

class EventTracker private constructor() {

    fun session(): Session = Session()

    class Session {
        fun track(event: Int) {
            Log.i(TAG, "session $event")
        }
    }

    companion object {
        const val TAG = "EventTracker"

        @JvmField
        val instance = EventTracker()
    }
}
