/*
 * Abstract extension of ComponentBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractComponent extends ComponentBase {
}
