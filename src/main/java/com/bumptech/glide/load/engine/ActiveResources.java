/*
 * Tracks in-use resources by Key through weak references, so the garbage collector can reclaim any
 * EngineResource that no caller holds. activate, deactivate and get change or read the map under
 * this object's lock. A task started in the constructor drains the reference queue. For each
 * reclaimed entry that was cacheable and still holds its Resource, the task passes a new
 * EngineResource to the listener. setListener must therefore run before such an entry is
 * reclaimed, because cleanupActiveReference calls listener without a null check.
 */
package com.bumptech.glide.load.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class ActiveResources {
    /**
     * Runs the single cleanReferenceQueue loop for this object's whole life.
     */
    public final Executor cleanupExecutor;
    /**
     * When true, cacheable entries keep a strong pointer to the underlying Resource, so it can
     * still be handed on after its wrapper is collected.
     */
    public final boolean isActiveResourceRetentionAllowed;
    public EngineResource.ResourceListener listener;
    @Nullable
    public volatile ResourceRemovedListener resourceRemovedListener;
    @VisibleForTesting
    public final Map<Key, ResourceWeakReference> activeResources = new HashMap<>();
    /**
     * Each ResourceWeakReference lands here after the collector clears its EngineResource.
     */
    public final ReferenceQueue<EngineResource<?>> resourceReferenceQueue = new ReferenceQueue<>();
    /**
     * Volatile so the cleanup thread sees shutdown's write at the next loop check.
     */
    public volatile boolean isShutdown;

    public ActiveResources(boolean isActiveResourceRetentionAllowed) {
        this(isActiveResourceRetentionAllowed, Executors.newSingleThreadExecutor(r -> new Thread(r, "glide-active-resources")));
    }

    public synchronized void activate(Key key, EngineResource<?> engineResource) {
        ResourceWeakReference resourceWeakReference = new ResourceWeakReference(key, engineResource, this.resourceReferenceQueue, this.isActiveResourceRetentionAllowed);
        // Example: activate(k, a), then activate(k, b). The map now holds b's reference, and a's
        // old reference is released below.
        ResourceWeakReference put = this.activeResources.put(key, resourceWeakReference);
        if (put != null) {
            put.release();
        }
    }

    // Blocks on the reference queue until shut down.
    public void cleanReferenceQueue() {
        while (!this.isShutdown) {
            try {
                cleanupActiveReference((ResourceWeakReference) this.resourceReferenceQueue.remove());
                ResourceRemovedListener resourceRemovedListener = this.resourceRemovedListener;
                if (resourceRemovedListener != null) {
                    resourceRemovedListener.onResourceRemoved();
                }
            } catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void cleanupActiveReference(@NonNull ResourceWeakReference resourceWeakReference) {
        Resource<?> resource;
        synchronized (this) {
            this.activeResources.remove(resourceWeakReference.key);
            // Returns early when the entry is not cacheable or its resource was dropped, either by
            // release or because retention was off.
            if (!resourceWeakReference.isCacheable || (resource = resourceWeakReference.resource) == null) {
                return;
            }
        }
        // The listener is notified outside the lock.
        EngineResource<?> engineResource = new EngineResource<>(resource, true, false, resourceWeakReference.key, this.listener);
        this.listener.onResourceReleased(resourceWeakReference.key, engineResource);
    }

    public synchronized void deactivate(Key key) {
        ResourceWeakReference remove = this.activeResources.remove(key);
        if (remove != null) {
            remove.release();
        }
    }

    @Nullable
    public synchronized EngineResource<?> get(Key key) {
        ResourceWeakReference resourceWeakReference = this.activeResources.get(key);
        if (resourceWeakReference == null) {
            return null;
        }
        EngineResource<?> engineResource2 = resourceWeakReference.get();
        // The referent was collected but not yet dequeued, so cleanup runs now, still under the
        // lock, and null is returned.
        if (engineResource2 == null) {
            cleanupActiveReference(resourceWeakReference);
        }
        return engineResource2;
    }

    public void setListener(EngineResource.ResourceListener resourceListener) {
        // Takes the listener's monitor first, then this object's monitor.
        synchronized (resourceListener) {
            synchronized (this) {
                this.listener = resourceListener;
            }
        }
    }

    @VisibleForTesting
    public void shutdown() {
        // The flag is set before waiting, so the loop stops after its current pass. The thread is
        // awaited only when the executor is an ExecutorService.
        this.isShutdown = true;
        Executor executor = this.cleanupExecutor;
        if (executor instanceof ExecutorService) {
            com.bumptech.glide.util.Executors.shutdownAndAwaitTermination((ExecutorService) executor);
        }
    }

    @VisibleForTesting
    public ActiveResources(boolean isActiveResourceRetentionAllowed, Executor executor) {
        this.isActiveResourceRetentionAllowed = isActiveResourceRetentionAllowed;
        this.cleanupExecutor = executor;
        // Starts draining the queue at construction, which occupies one executor thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ActiveResources.this.cleanReferenceQueue();
            }
        });
    }

    @VisibleForTesting
    public void setResourceRemovedListener(ResourceRemovedListener resourceRemovedListener) {
        this.resourceRemovedListener = resourceRemovedListener;
    }

    @VisibleForTesting
    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final Key key;
        @Nullable
        public Resource<?> resource;
        public final boolean isCacheable;

        public ResourceWeakReference(@NonNull Key key, @NonNull EngineResource<?> engineResource, @NonNull ReferenceQueue<? super EngineResource<?>> referenceQueue, boolean isActiveResourceRetentionAllowed) {
            super(engineResource, referenceQueue);
            this.key = Preconditions.checkNotNull(key);
            // Example: cacheable, but retention off. Then resource is null, and cleanup returns
            // early even though isCacheable is true. checkNotNull throws if retention applies but
            // getResource() is null.
            this.resource = (engineResource.isMemoryCacheable() && isActiveResourceRetentionAllowed) ? Preconditions.checkNotNull(engineResource.getResource()) : null;
            this.isCacheable = engineResource.isMemoryCacheable();
        }

        public void release() {
            // Reference.clear does not enqueue, so a released reference never reaches
            // cleanReferenceQueue.
            this.resource = null;
            clear();
        }
    }

    @VisibleForTesting
    public interface ResourceRemovedListener {
        /**
         * Called on the cleanup thread after each dequeued reference, whether or not the listener
         * was notified.
         */
        void onResourceRemoved();
    }
}
