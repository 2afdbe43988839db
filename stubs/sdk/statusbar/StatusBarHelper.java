// Stand-in for the status-bar colour utility the app calls as statusbar.StatusBarHelper (no registry serves it):
// paints the activity's status bar in the given colour.
package statusbar;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarHelper {
    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
