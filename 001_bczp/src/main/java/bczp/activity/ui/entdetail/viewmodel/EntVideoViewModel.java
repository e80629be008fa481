/*
 * Holds two pieces of video-screen state: an observable flag for showing the company guide and a
 * plain auto-play flag that starts false.
 */
package bczp.activity.ui.entdetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.cytaria.framework.base.viewmodel.BaseViewModel;

public class EntVideoViewModel extends BaseViewModel {

    /**
     * 是否显示企业引导
     */
    private MutableLiveData<Boolean> mShowEntGuideLiveData = new MutableLiveData<>();

    /**
     * A plain field, not LiveData, so changes reach callers only through isShouldAutoPlay, not
     * through observers.
     */
    private boolean mShouldAutoPlay=false;

    public MutableLiveData<Boolean> getShowEntGuideLiveData() {
        return mShowEntGuideLiveData;
    }

    public boolean isShouldAutoPlay() {
        return mShouldAutoPlay;
    }

    public void setShouldAutoPlay(boolean shouldAutoPlay) {
        mShouldAutoPlay = shouldAutoPlay;
    }
}
