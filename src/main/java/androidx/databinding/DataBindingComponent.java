package androidx.databinding;

/**
 * The binding component type every binding constructor takes. It is empty: all binding adapters
 * in the app are static (top-level functions in Utils.kt), so no instance adapters are needed.
 */
public interface DataBindingComponent {
}
