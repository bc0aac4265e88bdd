package app.state;

public abstract class AtomicRefFactory {

    /**
     * Returns a new StateDelegate on every call; nothing is cached or shared between callers.
     */
    public static final StateDelegate wrap(Object init) { return  new StateDelegate(init); }
}
