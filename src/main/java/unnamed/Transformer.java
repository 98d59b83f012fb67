/*
 * Single-method interface that turns a Request into a T.
 */
package unnamed;

public interface Transformer<T> {
    T transform(Request request);
}
