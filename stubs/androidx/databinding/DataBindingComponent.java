// Stand-in for the androidx.databinding runtime (databinding-runtime is not served here):
// the component interface generated bindings pass around. This app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
