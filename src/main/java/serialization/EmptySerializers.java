/*
 * Shares one zero-length KSerializer array so callers avoid allocating empty ones.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public abstract class EmptySerializers {
    public static final KSerializer[] emptySerializers = new KSerializer[0];
}
