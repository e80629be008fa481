package cn.cytaria.framework.base;

import androidx.lifecycle.MutableLiveData;

/**
 * liveData就是在内部管理好了生命周期，不需要手动管理，获取到Activity/Fragment中获取到的data即可，自动感应生命周期变化
 */
public class LiveData<T> extends MutableLiveData<T> {
}
