/*
 * Collects filter types in insertion order into one list shared by every instance. add ignores the
 * name, so duplicate and null types are kept exactly as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The effect types in the order they are offered. EffectsImageEdit builds a new registry on every
 * selection and reads the static list, so each new registry starts the list afresh. The labels
 * are shown from the activity's own name array; only the types are kept here.
 */
public class FilterRegistry {
    public static List<FilterType> types = new ArrayList<>();

    public FilterRegistry() {
        types = new ArrayList<>();
    }

    public void add(String name, FilterType type) {
        types.add(type);
    }
}
