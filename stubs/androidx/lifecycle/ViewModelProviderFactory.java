// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (lifecycle 2.8 form, with CreationExtras and KClass) as MediaPipeline's copied FragmentManagerViewModel.FACTORY implements it.
package androidx.lifecycle;

import kotlin.reflect.KClass;

import viewmodel.CreationExtras;

public interface ViewModelProviderFactory {

    /** create(modelClass), whose unused argument was dropped. */
    ViewModel create();

    ViewModel create(Class modelClass, CreationExtras extras);

    ViewModel create(KClass modelClass, CreationExtras extras);
}
