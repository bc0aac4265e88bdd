/*
 * Extends KSerializer with accessors for child and type-parameter serializers; DefaultImpls
 * answers the latter with the shared empty array.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public interface GeneratedSerializer extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();

    abstract class DefaultImpls {
        public static KSerializer[] typeParametersSerializers(GeneratedSerializer serializer) {
            return EmptySerializers.emptySerializers;
        }
    }
}
