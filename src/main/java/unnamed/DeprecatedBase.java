/*
 * Abstract, deprecated BaseActivity subclass declaring an empty nested Listener interface.
 */
package unnamed;

@Deprecated
public abstract class DeprecatedBase extends BaseActivity {
    public interface Listener {
    }
}
