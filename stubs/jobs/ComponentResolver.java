// Stand-in for Firebase's ComponentContainer (Firebase is not served) under the name MediaPipeline's copied factory uses; the same thing as container.ComponentContainer.
package jobs;

import container.ComponentContainer;

public interface ComponentResolver extends ComponentContainer {
}
