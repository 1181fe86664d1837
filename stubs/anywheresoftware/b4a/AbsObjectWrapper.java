/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. The base of the wrappers: each holds one Android object.
 */
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    /**
     * An unset object gives null here, whereas B4A's getObject throws instead.
     */
    public T getObject() {
        return object;
    }

    public Object getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(o);
        return wrapper;
    }
}
