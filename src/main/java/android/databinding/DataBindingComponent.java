package android.databinding;

/**
 * What the databinding build step generates when no binding adapter needs a component: an empty
 * interface.
 */
public interface DataBindingComponent {
}
