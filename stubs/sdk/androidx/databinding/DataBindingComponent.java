// A stand-in for androidx.databinding.DataBindingComponent, which Android's data binding compiler generates into each app
// (the data binding runtime names it but does not ship it). The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
