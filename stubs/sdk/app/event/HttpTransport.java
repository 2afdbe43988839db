// Stand-in for the Forter SDK's HTTP transport (app.event, missing from the project). The fraud service is not reached,
// so it opens no connection.
package app.event;

public class HttpTransport {
}
