/*
 * Wraps each component of a registrar so that creating it runs inside a trace section named after
 * it. Unnamed components are returned unchanged, and the result keeps the registrar's order.
 */
package app.component.tracing;

import components.Component;
import components.ComponentContainer;
import components.ComponentRegistrarSource;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarSource {
    // Creates the component inside a trace section named after the component
    private static Object createTraced(String name, Component c, ComponentContainer container) {
        try {
            // end runs in the finally block, so the section is closed whether the factory returns
            // or throws.
            TraceSection.begin(name);
            return c.getFactory().create(container);
        } finally {
            TraceSection.end();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Component<T> withTracedFactory(String name, Component<T> c) {
        // The new factory calls the factory of the captured original component, so the wrapper
        // never calls itself.
        return c.withFactory(container -> (T) createTraced(name, c, container));
    }

    @Override
    public List<Component<?>> wrapComponents(ComponentRegistrar registrar) {
        List<Component<?>> result = new ArrayList<>();
        for (final Component<?> c : registrar.getComponents()) {
            String name = c.getName();
            // A null name gives nothing to label a section with, so the component is kept as it
            // is.
            if (name == null) {
                result.add(c);
                continue;
            }
            Component<?> tracedC = withTracedFactory(name, c);
            result.add(tracedC);
        }
        return result;
    }
}
