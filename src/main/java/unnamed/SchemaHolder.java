package unnamed;

/** Holds the full-runtime schema, when it can be loaded, and the lite schema. */
public final class SchemaHolder {
    /**
     * Null when the full-runtime class cannot be loaded or instantiated; callers must handle this
     * case.
     */
    public static final InstanceSchema fullSchema;
    public static final InstanceSchema liteSchema;

    static {
        InstanceSchema schema = null;
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            schema = (InstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }
        fullSchema = schema;
        // The lite schema is always set.
        liteSchema = new LiteInstanceSchema();
    }
}
