/*
 * Builds a thread that runs a block and configures it from the arguments, and lazily fills a
 * ThreadLocal with a default value.
 */
package app.util.thread

inline fun newThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    crossinline block: () -> Unit
) = object : Thread() {
    override fun run() {
        block()
    }
}.apply {
    if (isDaemon)
        this.setDaemon(true)
    // Priority is set only when it is positive, so the default of -1 keeps the inherited priority.
    if (priority > 0)
        this.priority = priority
    if (name != null)
        this.setName(name)
    if (contextClassLoader != null)
        this.setContextClassLoader(contextClassLoader)
    // Start comes last because setDaemon throws once a thread has started.
    if (start)
        this.start()
}

inline fun <T> ThreadLocal<T>.getOrSet(defaultValue: () -> T): T {
    var value = get()
    // A stored null counts as unset, so defaultValue runs again and replaces it.
    if (value == null) {
        value = defaultValue()
        set(value)
    }
    return value
}
