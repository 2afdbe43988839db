/*
 * run is final and only calls call, so subclasses put their work in call and any executor can run
 * them as a Runnable.
 */
package taskbus;

/** A piece of work for TaskDispatcher: call() runs on a background thread. */
public abstract class BackgroundTask implements Runnable {

    public abstract void call();

    @Override
    public final void run() {
        call();
    }
}
