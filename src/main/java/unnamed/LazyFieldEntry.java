/*
 * Wraps a map entry whose values are lazy holders, so reads load the value on demand and writes
 * replace the held message.
 */
package unnamed;

import java.util.Map;

/** A {@link Map.Entry} that wraps lazy field values. */
public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyFieldValue> entry;

    public LazyFieldEntry(Map.Entry entry, LazyFieldEntryAccess access) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyFieldValue field = entry.getValue();
        if (field != null) {
            return field.loadValue();
        }
        return null;
    }

    @Override
    public final Object setValue(Object newValue) {
        // Any value that is not a LiteMessage, null included, is rejected before the holder is
        // touched.
        if (!(newValue instanceof LiteMessage)) {
            throw new IllegalArgumentException(
                    "LazyField now only used for MessageSet, "
                            + "and the value of MessageSet must be an instance of MessageLite");
        }
        LazyMessageHolder lazyField = (LazyMessageHolder) entry.getValue();
        LiteMessage origin = (LiteMessage) newValue;
        LiteMessage old = lazyField.value;
        // Cached data is cleared before the new message is stored, so nothing cached for the old
        // value stays beside the new one; the old message is returned.
        lazyField.cachedData = null;
        lazyField.value = origin;
        return old;
    }
}
