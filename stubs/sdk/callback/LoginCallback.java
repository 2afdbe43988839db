// A stand-in for the sign-in plugins' result callback (callback.LoginCallback of the Google/Facebook sign-in wrappers; not
// served): success with the provider's result map, or error with a code, a message and details.
package callback;

public interface LoginCallback {
    void success(Object info);

    void error(String errorCode, String errorMsg, Object errorInfo);
}
