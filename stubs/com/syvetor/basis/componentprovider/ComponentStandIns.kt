// Stand-ins for the campaign pages, the user blocking service and the ad network, which are not here:
// no campaign takes an action over, nobody is blocked, and no ad can be shown.
package com.syvetor.basis.componentprovider

import android.app.Activity

class ActivityProvider {
    fun interceptAction(action: String?): Boolean = false
}

class UserService {
    fun isBlocked(action: String?): Boolean = false
}

class AdService {
    fun canShowAd(activity: Activity?): Boolean = false
}
