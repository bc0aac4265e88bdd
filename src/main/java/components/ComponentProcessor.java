/*
 * Implements a Firebase registrar processor that rewrites each registrar's components so that
 * creating a named component runs inside a FirebaseTrace section labelled with that name.
 * Components without a name pass through unchanged, and the returned list keeps the registrar's
 * order.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

public class ComponentProcessor implements ComponentRegistrarProcessor {
    // Wraps the factory of every named component so that its creation is traced.
    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // The loop variable is reassigned on the next line, so the unmodified component is
                // captured separately for the lambda, which calls its original factory.
                Component original = component;
                component = component.withFactory(container -> createTraced(name, original, container));
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    private static Object createTraced(String name, Component component, ComponentContainer container) {
        try {
            FirebaseTrace.pushTrace(name);
            return component.getFactory().create(container);
        } finally {
            // Popping in finally keeps pushes and pops balanced even when the factory throws.
            FirebaseTrace.popTrace();
        }
    }
}
