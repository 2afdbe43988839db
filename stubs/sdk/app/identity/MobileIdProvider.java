// Stand-in for a piece of the Forter SDK's internals missing from the project (app.identity.MobileIdProvider): gives
// web pages the device id the SDK was started with.
package app.identity;

public class MobileIdProvider {
    public final String mobileId;

    public MobileIdProvider(String mobileId) {
        this.mobileId = mobileId;
    }

    public String getMobileId() {
        return mobileId;
    }
}
