/*
 * Builds each requested view model by reflection, so any class it serves needs a public
 * constructor without arguments.
 */
package cn.cytaria.framework.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates view models through their public no-argument constructor.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing constructor, an abstract class or a constructor that throws all become
            // this exception, with the cause kept.
            throw new IllegalArgumentException("Cannot create an instance of " + modelClass, e);
        }
    }
}
