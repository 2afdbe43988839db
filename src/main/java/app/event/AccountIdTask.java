/*
 * Records an account identifier on a background thread and tracks an account-ID-added event once
 * it is stored. Nothing happens unless the controller reports itself initialized. A merchant
 * account ID goes into the core's session state, but only if the core is ready. Every other ID
 * type goes into the shared AccountIds map, under a lock on AccountIds.class.
 */
package app.event;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.TrackType;

import java.util.HashMap;

public class AccountIdTask implements Runnable {

    public final SdkController client;
    public final ForterAccountIDType accountIdType;
    public final String accountId;

    public AccountIdTask(SdkController client, ForterAccountIDType accountIdType, String accountId) {
        this.client = client;
        this.accountIdType = accountIdType;
        this.accountId = accountId;
    }

    @Override
    public void run() {
        if (SdkController.isInitialized(client)) {
            Core core = Core.instance;
            boolean added = false;
            if (accountIdType == ForterAccountIDType.MERCHANT_ACCOUNT_ID) {
                // The merchant account ID is only applied once the core is ready
                if (core.isReady()) {
                    core.sessionState.setMerchantAccountId(accountId);
                    added = true;
                }
            } else {
                // Other code that reads or writes AccountIds.accountIds must hold the same class
                // lock.
                synchronized (AccountIds.class) {
                    HashMap<ForterAccountIDType, String> accountIds = AccountIds.accountIds;
                    try {
                        accountIds.put(accountIdType, accountId);
                        added = true;
                    } catch (Exception ignored) {
                    }
                }
            }
            // A merchant ID dropped because the core was not ready leaves added false, so no event
            // is tracked for it.
            if (added) {
                core.track(new TrackEvent(System.currentTimeMillis(), TrackType.ACCOUNT_ID_ADDED), true);
            }
        }
    }
}
