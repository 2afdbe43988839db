// Stand-in for a piece of the Forter SDK's internals missing from app.event: the device's sensors, cameras and input
// devices, as JSON lists.
package app.event;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.InputDevice;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HardwareInfo {

    public static JSONArray getSensors(Context context) throws Exception {
        JSONArray out = new JSONArray();
        SensorManager manager = ContextUtils.getSystemService(context, Context.SENSOR_SERVICE, SensorManager.class);
        if (manager == null) return out;
        for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
            out.put(new JSONObject().put("name", sensor.getName()).put("vendor", sensor.getVendor()).put("type", sensor.getType()));
        }
        return out;
    }

    public static JSONArray getCameraInfo(Context context) throws Exception {
        JSONArray out = new JSONArray();
        CameraManager manager = ContextUtils.getSystemService(context, Context.CAMERA_SERVICE, CameraManager.class);
        if (manager == null) return out;
        for (String id : manager.getCameraIdList()) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            out.put(new JSONObject().put("id", id).put("facing", facing));
        }
        return out;
    }

    public static JSONArray getInputDevices(Context context) throws Exception {
        JSONArray out = new JSONArray();
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null) out.put(new JSONObject().put("name", device.getName()).put("sources", device.getSources()));
        }
        return out;
    }
}
