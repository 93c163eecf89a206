// Stand-in for Firebase's ComponentFactory (Firebase is not served). The copies name its one method two ways: create(ComponentResolver) in MediaPipeline, createComponent(ComponentContainer) in BundleDispatcher.
package components;

import container.ComponentContainer;

import jobs.ComponentResolver;

public interface ComponentFactory {

    default Object createComponent(ComponentContainer container) {
        throw new UnsupportedOperationException("No component factory");
    }

    default Object create(ComponentResolver resolver) {
        return createComponent(resolver);
    }
}
