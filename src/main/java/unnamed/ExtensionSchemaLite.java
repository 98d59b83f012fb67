/*
 * Connects the extension schema to lite generated messages. getExtensions takes the extension
 * field set straight from an extendable message, and findExtensionByNumber resolves an extension
 * from the registry's by-number table.
 */
package unnamed;

import java.util.Map;

public final class ExtensionSchemaLite extends ExtensionSchemaBase<GeneratedMessageBase.ExtensionDescriptor> {
    @Override
    public final ExtensionFieldSet<GeneratedMessageBase.ExtensionDescriptor> getExtensions(Object message) {
        // Any message that is not an ExtendableMessage fails this cast with ClassCastException.
        return ((GeneratedMessageBase.ExtendableMessage) message).getExtensionFields();
    }

    @Override
    public final <UT, UB> UB parseExtension(MessageReader reader, Object containerMessage, ExtensionRegistry extensionRegistry, ExtensionFieldSet<GeneratedMessageBase.ExtensionDescriptor> extensions, UB unknownFields, UnknownFieldHandler<UT, UB> unknownFieldSchema) {
        GeneratedMessageBase.GeneratedExtension<?, ?> extension = (GeneratedMessageBase.GeneratedExtension<?, ?>) containerMessage;
        throw new NoSuchMethodError();
    }

    @Override
    public final int getExtensionNumber(Map.Entry<?, ?> extension) {
        GeneratedMessageBase.ExtensionDescriptor extensionNumber = (GeneratedMessageBase.ExtensionDescriptor) extension.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final void serializeExtension(MessageWriter writer, Map.Entry<?, ?> extension) {
        GeneratedMessageBase.ExtensionDescriptor extensionNumber = (GeneratedMessageBase.ExtensionDescriptor) extension.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final Object findExtensionByNumber(ExtensionRegistry extensionRegistry, LiteMessage defaultInstance, int number) {
        // The lookup key pairs the containing type's default instance with the field number, so
        // the same number under two message types resolves to different extensions; the found
        // entry is cast to GeneratedExtension.
        return (GeneratedMessageBase.GeneratedExtension<?, ?>) extensionRegistry.extensionsByNumber.get(new ExtensionRegistry.ObjectIntPair(defaultInstance, number));
    }
}
