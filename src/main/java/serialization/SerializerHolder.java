/*
 * Wraps a single KSerializer in a final public field set once at construction.
 */
package serialization;

import kotlinx.serialization.KSerializer;

final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
