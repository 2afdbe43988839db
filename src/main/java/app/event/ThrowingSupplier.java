/*
 * A supplier whose get may throw any Throwable, including checked exceptions.
 */
package app.event;

@FunctionalInterface
public interface ThrowingSupplier<T> {

    T get() throws Throwable;
}
