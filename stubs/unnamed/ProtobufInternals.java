// Stand-in for protobuf-lite internals that ExtensionSchemaLite, LazyFieldEntry, RopeIterator and SchemaHolder name (not the real library): only what those files use; no extension is ever registered.
package unnamed;

import java.util.HashMap;
import java.util.Map;

interface LiteMessage {}
interface MessageReader {}
interface MessageWriter {}
interface UnknownFieldHandler<UT, UB> {}
interface InstanceSchema {}
class LiteInstanceSchema implements InstanceSchema {}
class ExtensionFieldSet<T> {}
class LazyFieldEntryAccess {}
class IteratorTag {}

abstract class ExtensionSchemaBase<T> {
    abstract ExtensionFieldSet<T> getExtensions(Object message);
    abstract <UT, UB> UB parseExtension(MessageReader reader, Object container, ExtensionRegistry registry, ExtensionFieldSet<T> extensions, UB unknownFields, UnknownFieldHandler<UT, UB> handler);
    abstract int getExtensionNumber(Map.Entry<?, ?> extension);
    abstract void serializeExtension(MessageWriter writer, Map.Entry<?, ?> extension);
    abstract Object findExtensionByNumber(ExtensionRegistry registry, LiteMessage defaultInstance, int number);
}

class GeneratedMessageBase {
    static class ExtensionDescriptor {}
    static class GeneratedExtension<C, T> {}
    interface ExtendableMessage { ExtensionFieldSet<ExtensionDescriptor> getExtensionFields(); }
}

class ExtensionRegistry {
    final Map<ObjectIntPair, Object> extensionsByNumber = new HashMap<>();
    /**
     * The constructor drops both arguments and leaves Object's identity equality, so a newly built
     * pair never finds a map entry; protobuf's pair keeps them and matches on the same object and
     * number.
     */
    static class ObjectIntPair { ObjectIntPair(Object object, int number) {} }
}

class LazyFieldValue {
    LiteMessage value;
    Object cachedData;
    LiteMessage loadValue() { return value; }
}

class LazyMessageHolder extends LazyFieldValue {}

abstract class ByteData {}
abstract class LeafByteData extends ByteData { abstract int size(); }
abstract class RopeByteData extends ByteData { int depth; ByteData left, right; }
