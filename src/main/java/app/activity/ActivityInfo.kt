/*
 * Holds whether an activity is active, its id and its STY_ActivityListDialog, all set together by
 * the one constructor.
 */
package app.activity

import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog

class ActivityInfo {
    val active: Boolean
    /** 活动id  */
    var activityId: String
    var styActivity: STY_ActivityListDialog


    constructor(active: Boolean, activityId: String, styActivity: STY_ActivityListDialog) {
        this.active = active
        this.activityId = activityId
        this.styActivity = styActivity
    }
}
