/*
 * Contract that turns a KClass and a raw List into an untyped result.
 */
package serialization;

import java.util.List;

import kotlin.reflect.KClass;

public interface PolymorphicResolver {
    Object resolve(KClass kClass, List list);
}
