// Stand-in for a piece of the Forter SDK's internals missing from app.event (written from its callers): the outcome of
// loading the remote config; status 1 means loaded.
package app.event;

import org.json.JSONObject;

import session.SessionState;

public class InitResult {
    public int status;
    public SessionState session;
    public boolean isLocal;
    public String error;
    public JSONObject config;
}
