// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (lifecycle 2.8 form, with CreationExtras and KClass) as MediaPipeline's copied FragmentManagerViewModel.FACTORY implements it.
package androidx.lifecycle;

import kotlin.reflect.KClass;

import viewmodel.ViewModelExtras;

public interface L_2 {

    K_2 e();

    K_2 v(Class modelClass, ViewModelExtras extras);

    K_2 s(KClass modelClass, ViewModelExtras extras);
}
