/*
 * Builds a thread that runs block, applies only the options passed in, and returns it.
 */
package threads

fun startThread(
    start: Boolean = true,
    daemon: Boolean = false,
    loader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }

    if (daemon) thread.setDaemon(true)
    // The default of -1, or any value of 0 or below, keeps the inherited priority; values above 10
    // make setPriority throw.
    if (priority > 0) thread.setPriority(priority)
    if (name != null) thread.setName(name)
    if (loader != null) thread.setContextClassLoader(loader)

    // start comes last because setDaemon throws once the thread is running.
    if (start) thread.start()


    return thread
}
