/*
 * Passes the handler object itself, so the sender and the home page work on the same countdown
 * instance.
 */
package events;

import com.dalrizo.commonbase.sty_utils.STY_TimeHandler;

/** Hands the flash-sale countdown handler of the home list to the home page. */
public class CountDownTimerEvent {
    public final STY_TimeHandler timeHandler;

    public CountDownTimerEvent(STY_TimeHandler timeHandler) {
        this.timeHandler = timeHandler;
    }
}
