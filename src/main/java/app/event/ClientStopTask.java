package app.event;

/**
 * Task that flushes the core when it is ready and clears its flushing flag
 */
public class ClientStopTask implements Runnable {

    public final Core client;

    public ClientStopTask(final Core client) {
        this.client = client;
    }

    @Override
    public void run() {

        // If core is not ready, nothing is flushed and the flushing flag is left unchanged.
        if (this.client.isReady()) {
            this.client.flush();

            synchronized (this.client) {
                this.client.flushing = false;
            }
        }

    }

}
