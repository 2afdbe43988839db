package androidx.databinding;

/**
 * The app's binding component, which an app build generates: the app declares no binding
 * adapters on instances, so it has no members. The binding classes and mappers name it.
 */
public interface DataBindingComponent {
}
