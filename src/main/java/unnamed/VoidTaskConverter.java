/*
 * Ignores its input, which must be null or a Void for the cast to pass, and returns source.load().
 */
package unnamed;

public class VoidTaskConverter implements Converter {
    public final Source source;

    public VoidTaskConverter(Module module, Source source) {
        this.source = source;
    }

    @Override
    public Result convert(Object obj) {
        Void input = (Void) obj;
        return this.source.load();
    }
}
