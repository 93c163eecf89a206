// Stand-in for fragment's FragmentManagerViewModel (package-private) as MediaPipeline's copied FACTORY builds it: a ViewModel that records whether state is saved automatically.
package fragment;

import androidx.lifecycle.ViewModel;

public class FragmentStateViewModel extends ViewModel {

    public final boolean stateAutomaticallySaved;

    public FragmentStateViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
