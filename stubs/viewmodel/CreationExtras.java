// Stand-in for androidx.lifecycle's CreationExtras (newer than the served lifecycle 2.3.1) as MediaPipeline's copied ViewModel factory takes it: only passed.
package viewmodel;

public class CreationExtras {
}
