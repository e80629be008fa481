/*
 * Shows a single company video chosen by id. show puts the id in the extras under video_id, and
 * getFragment passes mBundle to EntVideoDetailFragment. onActivityResult forwards every result to
 * UMShareAPI, so a Umeng share started from this screen gets its callback.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.fragment.EntVideoDetailFragment;

import cn.cytaria.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

/**
 * description 公司视频详情
 */
public class EntVideoDetailActivity extends BaseDetailActivity {
    /**
     * EntVideoDetailListActivity.getFragments writes the same "video_id" key, so
     * EntVideoDetailFragment finds the id in the same place from either host.
     */
    public static String ARGUMENT_STRING_VIDEO_ID = "video_id";

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, EntVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_VIDEO_ID, id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return EntVideoDetailFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so this activity and its fragments handle the result. Umeng then
        // receives the same request code, result code and data.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
