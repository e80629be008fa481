/*
 * Builds a shareable poster for a live room and lets the user save it to storage. The room detail
 * comes from the fragment arguments, and initData asks the view model for the room's jobs. The
 * LiveData observer then inflates an off-screen poster layout and fills it with up to three jobs,
 * the company name, title, start time and a QR code of the share link. It captures that layout as
 * a bitmap on a worker thread. The bitmap is shown in the preview image and is also what the save
 * button writes to a file.
 */
package bczp.activity.ui.live.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBillActivity;
import bczp.activity.ui.live.adapter.TIMLiveJobAdapterV3;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.view.MediaScanner;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppExecutor;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.ScreenShotHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.thirdparty.utils.AppQRHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/***
 * 直播间介绍
 */
public class TIMLiveRoomPlayBillFragment extends BaseDetailFragment<TIMLiveViewModel> {
    @BindView(R.id.ll_action_save_report)
    RoundRelativeLayout mLLActionSaveReport;
    @BindView(R.id.iv_playbill)
    ImageView mIvplayBill;
    /**
     * Room detail read from the arguments; the poster builder, the save handler and initData all
     * dereference it without a null check, so the bundle must carry it.
     */
    TIMLiveRoomDetail mTIMLiveRoomDetail;
    private MediaScanner mMediaScanner;
    /**
     * Path of the most recently saved poster file, or empty when saving failed.
     */
    private String mPath;
    /**
     * Poster bitmap shared by three steps: the worker capture writes it, the UI runnable displays
     * it, and the save handler writes it to disk.
     */
    private Bitmap mCacheBitmapFromView;

    /**
     * The bundle should hold a TIMLiveRoomDetail under
     * TIMLiveRoomPlayBillActivity.ARGUMENT_CLASS_TIMLIVEROOMDETAIL, because initArguments reads it
     * from there.
     */
    public static TIMLiveRoomPlayBillFragment newInstance(Bundle bundle) {
        TIMLiveRoomPlayBillFragment fragment = new TIMLiveRoomPlayBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRvActivityTitle.setBackgroundColor(Color.parseColor("#5717D3"));
        mIvLeftBack.setImageResource(R.drawable.ic_app_left_close_white);

        // Placeholder handler used until the job list arrives: it only shows an error toast. The
        // observer later replaces it with the real save handler.
        mLLActionSaveReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppToastHelper.error("界面还未结束加载，无法生成海报，请稍後重试");
            }
        });

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // getSerializable returns null when the key is absent, and every later use of the detail
        // would then fail.
        mTIMLiveRoomDetail = (TIMLiveRoomDetail) bundle
                .getSerializable(TIMLiveRoomPlayBillActivity.ARGUMENT_CLASS_TIMLIVEROOMDETAIL);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each emission of the job list rebuilds the whole poster and installs a new save handler,
        // so the newest list always wins.
        mViewModel.getTIMLiveRoomJobLiveData().observe(this, new Observer<List<TIMLiveRoomJobData>>() {
            @Override
            public void onChanged(List<TIMLiveRoomJobData> data) {
                // Inflated with no parent and never attached to a window, so this view exists only
                // to be drawn into a bitmap.
                final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tim_live_play_bill, null);
                ConstraintLayout ll_content = inflate.findViewById(R.id.ll_content);
                RecyclerView rvTimLiveJob = inflate.findViewById(R.id.rv_tim_live_job);
                rvTimLiveJob.setLayoutManager(new LinearLayoutManager(getContext()));
                final TIMLiveJobAdapterV3 timLiveJobAdapterV3 = new TIMLiveJobAdapterV3();
                rvTimLiveJob.setAdapter(timLiveJobAdapterV3);
                timLiveJobAdapterV3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TIMLiveRoomJobData timLiveRoomJobData = (TIMLiveRoomJobData) adapter.getData().get(position);
                        // Only active jobs open the job detail screen, keyed by the job serial
                        // turned into a string; taps on inactive rows do nothing.
                        if (timLiveRoomJobData.isActive()) {
                           JobDetailActivity.show(getContext(), String.valueOf(timLiveRoomJobData.getJobSn()));
                        }
                    }
                });
                // The poster lists at most three jobs. For example, a list of five shows items 0,
                // 1 and 2, while a list of two is shown whole.
                if (data.size() > 3) {
                    timLiveJobAdapterV3.setNewData(data.subList(0, 3));
                } else {
                    timLiveJobAdapterV3.setNewData(data);
                }
                TextView tv_tim_live_entname = inflate.findViewById(R.id.tv_tim_live_entname);
                tv_tim_live_entname.setText(mTIMLiveRoomDetail.getEntName());
                TextView tv_tim_live_content = inflate.findViewById(R.id.tv_tim_live_content);
                tv_tim_live_content.setText(mTIMLiveRoomDetail.getTitle());
                TextView tv_tim_live_time = inflate.findViewById(R.id.tv_tim_live_time);
                // The start time in milliseconds is formatted as month and day followed by hours
                // and minutes in 24-hour form.
                tv_tim_live_time.setText("直播时间：" + AppTimeHelper
                        .millis2String(mTIMLiveRoomDetail.getStartTime(), new SimpleDateFormat("MM月dd日 HH:mm")));

                ImageView iv_share_qr = inflate.findViewById(R.id.iv_share_qr);
                // QR code of the room's share link, rendered as a 65dp square bitmap.
                Bitmap bitmap = AppQRHelper.createQRCodeBitmap(mTIMLiveRoomDetail.getShareUrl(),
                        UIHelper.dpToPx(getContext(), 65), UIHelper.dpToPx(getContext(), 65));
                iv_share_qr.setImageBitmap(bitmap);
                ViewGroup.LayoutParams layoutParams = ll_content.getLayoutParams();


                int widthMeasureSpec = View.MeasureSpec
                        .makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
                int hightMeasureSpec = View.MeasureSpec
                        .makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
                inflate.layout(0, 0, widthMeasureSpec, hightMeasureSpec);


                inflate.measure(View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(hightMeasureSpec, View.MeasureSpec.EXACTLY));
                // Because the view is detached it gets no layout pass of its own; it has to be
                // measured and laid out by hand so it has a size before the screenshot helper
                // draws it.
                inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                // Capture runs off the main thread, and only the display step hops back to the UI
                // thread.
                AppExecutor.getInstance().runWorker(new Runnable() {
                    @Override
                    public void run() {
                        mCacheBitmapFromView = ScreenShotHelper.getCacheBitmapFromView(inflate);
                        AppExecutor.getInstance().runUI(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may have been detached or its view destroyed while
                                // the capture ran, so the result is dropped in that case.
                                if (getContext() == null || mIvplayBill == null || getView() == null) {
                                    return;
                                }
                                // Shows the captured poster with 10dp rounded corners and zero
                                // margin.
                                Glide.with(getContext())
                                        .load(mCacheBitmapFromView)
                                        .transform(new RoundedCornersTransformation(UIHelper.dpToPx(getContext(), 10), 0))
                                        .into(mIvplayBill);
                            }
                        });
                    }
                });


                mLLActionSaveReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XXPermissions.with(getActivity())
                                .permission(Permission.Group.STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Nothing is saved unless every storage permission was
                                        // granted and the capture has finished; a tap before the
                                        // bitmap exists is silently ignored.
                                        if (all && mCacheBitmapFromView != null) {
                                            // The file name depends only on the room id, for
                                            // example id 42 gives tim_live_introduce42.jpg, so
                                            // saving again for the same room reuses that name.
                                            mPath = AppFileOperateHelper
                                                    .saveBitmap(mCacheBitmapFromView, "tim_live_introduce" + mTIMLiveRoomDetail
                                                            .getId() + ".jpg");
                                            if (!AppTextHelper.isEmpty(mPath)) {
                                                // The scanner is created once and reused, so the
                                                // saved file is registered with the media store and
                                                // shows up in the gallery.
                                                if (mMediaScanner == null) {
                                                    mMediaScanner = new MediaScanner(getActivity());
                                                }
                                                mMediaScanner.scan(mPath);
                                                AppToastHelper.success("海报已成功保存到" + mPath);
                                            } else {
                                                AppToastHelper.error("海报保存失败");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {

                                    }
                                });
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the job fetch whose result reaches the observer registered in initLifeCycles; it
        // relies on initArguments having already set mTIMLiveRoomDetail.
        mViewModel.getTIMLiveRoomJobList(mTIMLiveRoomDetail.getId(), mTIMLiveRoomDetail.getEntSn());

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_play_bill_fragment;
    }
}
