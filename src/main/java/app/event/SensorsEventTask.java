/*
 * Runs a startup batch of collection. It tracks an active event, then a sensors event filtered by
 * the "app/sensors" config, then a network event. It then queues the netstat, startup and files
 * tasks on EventFactory's executor and finally sends analytics. The sensors event is tracked even
 * when its config disables it or building it fails, in which case it may carry no data.
 */
package app.event;

import android.content.Context;

public class SensorsEventTask implements Runnable {

    public final Context context;

    public SensorsEventTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SdkController sdk = SdkController.instance;

        sdk.trackEvent(EventFactory.buildActiveEvent(context));

        SensorEvent event = new SensorEvent(System.currentTimeMillis());
        try {
            FeatureConfig config = RemoteConfig.getConfig("app/sensors");
            ConfigFilter filter = new ConfigFilter(config);
            if (config == null || config.isNotDisabled()) {
                // "excludedKeys" leaves listed fields out. "includes" below is opt-in, so inputDevices is
                // left out unless named.
                if (!filter.excludedKeys.contains("sensors")) {
                    event.data.put("sensors", HardwareInfo.getSensors(context));
                }
                if (!filter.excludedKeys.contains("cameraInfo")) {
                    event.data.put("cameraInfo", HardwareInfo.getCameraInfo(context));
                }
                // input devices are only collected when explicitly requested
                if (filter.includes.contains("inputDevices")) {
                    event.data.put("inputDevices", HardwareInfo.getInputDevices(context));
                }
            }
        } catch (Throwable e) {
            SdkController.instance.logEvent(String.format("Failed generating event %s", "app/sensors"), e.toString());
        }
        // The sensors event is tracked unconditionally, unlike the other tasks, which skip
        // tracking when they have no config.
        sdk.trackEvent(event);

        EventFactory.sendNetworkEvent(context);

        // Each submission has its own try, so a rejected task does not stop the later submissions
        // or the analytics send.
        try {
            EventFactory.executor.execute(new NetstatEventTask(context));
        } catch (Throwable e) {}
        try {
            EventFactory.executor.execute(new StartupTask(context));
        } catch (Throwable e) {}
        try {
            EventFactory.executor.execute(new FilesEventTask());
        } catch (Throwable e) {}

        EventFactory.sendAnalytics(context);
    }
}
