/*
 * Carries the new language value to subscribers, unchecked.
 */
package events;

/** Posted when the app language changed. */
public class LanguageChangeEvent {
    public final String language;

    public LanguageChangeEvent(String language) {
        this.language = language;
    }
}
