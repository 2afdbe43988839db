/*
 * Tracks whether the app counts as active: it is active while the forced flag is set, and for ten
 * seconds after the last flag change. shouldSend combines inactivity with an open session taken
 * from the core.
 */
package app.event;

import session.SessionState;

/**
 * Timer that tracks activity state to determine if a session should be sent
 */
public class SessionTimer {

    public static final SessionTimer INSTANCE = new SessionTimer();

    /**
     * Ten seconds, in milliseconds, to match System.currentTimeMillis.
     */
    private static final long SESSION_END_TIMEOUT = 10 * 1000L;

    public boolean forced;
    public long lastChanged;

    public SessionTimer() {
        this.forced = false;
        this.lastChanged = -1L;
    }

    /**
     * Returns true only when the core is ready, its session is open, and the timer is inactive.
     * The core's lock is taken while the timer's own lock is held.
     */
    public synchronized boolean shouldSend() {

        final Core core = Core.instance;
        if (core.isReady()) {
            final SessionState session;
            synchronized (core) {
                session = core.sessionState;
            }
            return (session.isOpen() && !this.isActive());
        }

        return false;
    }

    public synchronized void setForced(final boolean value) {
        this.forced = value;
        this.lastChanged = System.currentTimeMillis();
    }

    public synchronized boolean isActive() {
        // For example, a change at t=1000 ms keeps the timer active through t=11000 inclusive.
        // With the initial lastChanged of -1, the timer is inactive unless forced.
        return (this.forced)||((this.lastChanged + SESSION_END_TIMEOUT) >= System.currentTimeMillis());
    }
}
