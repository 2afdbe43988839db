package events;

/** Posted when the special settings (site) changed, so the main page restarts. */
public class SettingsChangedEvent {
}
