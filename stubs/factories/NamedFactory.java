// Stand-in for Firebase's tracing component factory (ComponentMonitor; not served): runs the component's factory inside a trace section named after it.
package factories;

import android.os.Trace;

import components.ComponentFactory;
import components.ComponentSpec;

import container.ComponentContainer;

public final class NamedFactory implements ComponentFactory {
    private final ComponentSpec component;
    private final String name;

    public NamedFactory(int kind, ComponentSpec component, String name) {
        this.component = component;
        this.name = name;
    }

    @Override
    public Object createComponent(ComponentContainer container) {
        Trace.beginSection(name);
        try {
            return component.factory.createComponent(container);
        } finally {
            Trace.endSection();
        }
    }
}
