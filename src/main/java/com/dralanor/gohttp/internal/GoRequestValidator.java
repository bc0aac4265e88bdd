/*
 * Checks a GoRequest before use: it must have a non-empty URL, a class and a transformer. When the
 * first interface of the transformer's class has a plain class as its first type argument, that
 * class must equal the request's class. Each failure throws a RuntimeException whose message
 * starts with "Error in GoRequest: ".
 */
package com.dralanor.gohttp.internal;

import com.dralanor.gohttp.GoRequest;

import java.lang.reflect.ParameterizedType;

/**
 * A GoRequest validator
 *
 */
public class GoRequestValidator {

    private static void checkTransformerGeneric(GoRequest goRequest) {
        // This requires the transformer's class to list a parameterized interface first among the
        // interfaces it implements directly; for example, implements X<String> gives String below.
        ParameterizedType transformerType = (ParameterizedType) goRequest.getTransformer().getClass().getGenericInterfaces()[0];
        Class<?> transformedClass;
        try {
            // A type argument such as List<String>, a wildcard or a type variable is not a Class,
            // so the check is skipped for it.
            transformedClass = (Class<?>) transformerType.getActualTypeArguments()[0];
        } catch (ClassCastException ignored) {
            // The generic type argument is not a plain class
            return;
        }
        if (!(transformedClass.equals(goRequest.getClazz()))) {
            throwException("Transformer generic value must be equals to the specified class");
        }
    }

    private static void throwException(String reason) {
        throw new RuntimeException("Error in GoRequest: " + reason);
    }

    /**
     * Checks that the request has a URL, a class and a matching transformer.
     */
    public static void validate(GoRequest goRequest) {
        // The checks run in this order and the first failure throws, so a request missing several
        // fields reports only the first one.
        if (goRequest.getUrl() == null || goRequest.getUrl().isEmpty()) {
            throwException("URL parameter is mandatory");
        }
        if (goRequest.getClazz() == null) {
            throwException("Class parameter is mandatory");
        }
        if (goRequest.getTransformer() == null) {
            throwException("Transformer parameter is mandatory");
        }

        // Runs last, once the transformer is known to be non-null.
        checkTransformerGeneric(goRequest);
    }
}
