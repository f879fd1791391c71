package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the components that provide binding adapters.
 * The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
