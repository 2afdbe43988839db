/*
 * Listens for display changes and turns them into display events. The constructor turns on each of
 * the "added", "removed" and "changed" types named in the config array and ignores other names.
 * Each callback skips the default display, fetches or builds a cached DisplayInfo for the id, and
 * sends an event only when the core is ready. The cache is a SparseArray keyed by display id, and
 * an id's entry is dropped when that display is removed.
 */
package app.event;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Display;

import java.lang.reflect.Field;

import org.json.JSONArray;

public class DisplayEventListener implements DisplayManager.DisplayListener {
    /**
     * Display details keyed by display id; an entry stays until onDisplayRemoved runs with removal
     * events enabled.
     */
    public final SparseArray<DisplayInfo> displayInfos = new SparseArray<>();
    public final DisplayManager displayManager;
    public final Handler handler;
    public boolean addedEnabled = false, removedEnabled = false, changedEnabled = false;

    public DisplayEventListener(Context context, JSONArray types) {
        displayManager = ContextUtils.getDisplayManager(context);
        handler = new Handler(Looper.getMainLooper());

        for (int i = 0; i < types.length(); i++) {
            String type = types.optString(i);
            switch (type) {
                case "added":
                    addedEnabled = true;
                    break;
                case "removed":
                    removedEnabled = true;
                    break;
                case "changed":
                    changedEnabled = true;
                    break;
            }
        }
    }

    /**
     * Returns the cached entry when one exists, so the name and owner are read once per display id
     * and later renames are not picked up.
     */
    public final DisplayInfo getDisplayInfo(int displayId) {
        @SuppressWarnings("ConstantConditions")
        DisplayInfo displayInfo = displayInfos.get(displayId);
        if (displayInfo != null) return displayInfo;

        // collect new display info
        displayInfo = new DisplayInfo(displayId);
        if (displayManager != null) {
            Display display = displayManager.getDisplay(displayId);
            if (display != null) {
                displayInfo.name = display.getName();
                try {
                    // owner package is only reachable through the hidden field
                    Field ownerField = Display.class.getDeclaredField("mOwnerPackageName");
                    ownerField.setAccessible(true);
                    Object owner = ownerField.get(display);
                    if (owner instanceof String) {
                        displayInfo.ownerPackageName = (String) owner;
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        // The entry is cached even when the display manager or display was missing, so later calls
        // return the same mostly empty info.
        displayInfos.put(displayId, displayInfo);

        return displayInfo;
    }

    @Override
    public void onDisplayAdded(int displayId) {
        // All failures, including reflection and event sending, are swallowed so that the system
        // callback never throws.
        try {
            if (addedEnabled && displayId != Display.DEFAULT_DISPLAY) {
                DisplayInfo displayInfo = getDisplayInfo(displayId);
                if (Core.instance.isReady()) {
                    EventFactory.sendDisplayEvent("ADDED", displayInfo);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onDisplayChanged(int displayId) {
        try {
            if (changedEnabled && displayId != Display.DEFAULT_DISPLAY) {
                DisplayInfo displayInfo = getDisplayInfo(displayId);
                if (Core.instance.isReady()) {
                    EventFactory.sendDisplayEvent("CHANGED", displayInfo);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        try {
            if (removedEnabled && displayId != Display.DEFAULT_DISPLAY) {
                DisplayInfo displayInfo = getDisplayInfo(displayId);
                // The entry is fetched before it is removed, so the event still carries the name
                // and owner captured earlier.
                displayInfos.remove(displayId);
                if (Core.instance.isReady()) {
                    EventFactory.sendDisplayEvent("REMOVED", displayInfo);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
