/*
 * Contract for finding the KSerializer that handles a given KClass.
 */
package serialization;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public interface SerializerLookup {
    KSerializer serializerFor(KClass kClass);
}
