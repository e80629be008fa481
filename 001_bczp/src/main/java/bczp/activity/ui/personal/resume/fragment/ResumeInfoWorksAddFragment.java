package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorksPreviewActivity;
import bczp.activity.ui.personal.resume.activity.ResumeUploadPCActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoWorksAdapter;
import bczp.activity.ui.personal.resume.bean.ResumeWorks;
import bczp.activity.ui.personal.resume.dialog.ResumeWorksUploadTypeDialog;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppClickableSpan;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base list fragment's mRecyclerView, mBaseAdapter and mViewModel. The adapter's data
 * list feeds the grid, the preview and every save.
 */
public class ResumeInfoWorksAddFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel>{

    @BindView(R.id.ll_action_save)
    TextView mLLActionSave;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.edit_works_name)
    EditText mEditText;
    @BindView(R.id.check_protocol)
    CheckBox mCheckProtocol;
    private SpannableStringBuilder mLinkStyle;


    public static ResumeInfoWorksAddFragment newInstance(Bundle bundle) {
        ResumeInfoWorksAddFragment fragment = new ResumeInfoWorksAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_works_add;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }


    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Loads the saved name and items; the result arrives through getResumeInfoWorksLiveData
        // below.
        mViewModel.getResumeInfoWorks();

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);


        // Receives one newly uploaded item. The last cell is dropped first, on the assumption that
        // it is the blank add cell, then the new item is appended, and a fresh add cell follows
        // while the list is under nine. Example: three items plus the add cell (4 entries) become
        // 3, then 4 with the upload, then 5 with the new add cell.
        mViewModel.getCompositionItemsDTOLiveData().observe(this, new Observer<ResumeWorks.DataDTO.CompositionItemsDTO>() {
            @Override
            public void onChanged(ResumeWorks.DataDTO.CompositionItemsDTO works) {
                ArrayList<ResumeWorks.DataDTO.CompositionItemsDTO> list = new ArrayList();
                list.addAll(mBaseAdapter.getData());
                list.remove(mBaseAdapter.getData().size() - 1);
                list.add(works);
                if (AppCollectionHelper.isEmpty(list)) {
                    list.add(new ResumeWorks.DataDTO.CompositionItemsDTO());
                    mBaseAdapter.setNewData(list);
                } else {
                    if (list.size() < 9) {
                        list.add(new ResumeWorks.DataDTO.CompositionItemsDTO());
                        mBaseAdapter.setNewData(list);
                    } else {
                        mBaseAdapter.setNewData(list);
                    }
                }

            }
        });

        // Rebuilds the grid from a full load. The name goes into the edit box, and the items get a
        // trailing add cell only when there are fewer than nine, so a full set of nine shows no
        // add cell. With no data the grid holds just the add cell.
        mViewModel.getResumeInfoWorksLiveData().observe(this, new Observer<ResumeWorks>() {
            @Override
            public void onChanged(ResumeWorks works) {
                ArrayList<ResumeWorks.DataDTO.CompositionItemsDTO> list = new ArrayList();
                if(works.getData()!=null) {
                    mEditText.setText(works.getData().getCompositionName());
                    if (AppCollectionHelper.isEmpty(works.getData().getCompositionItems())) {
                        list.add(new ResumeWorks.DataDTO.CompositionItemsDTO());
                        mBaseAdapter.setNewData(list);
                    } else {
                        if (works.getData().getCompositionItems().size() < 9) {
                            list.addAll(works.getData().getCompositionItems());
                            list.add(new ResumeWorks.DataDTO.CompositionItemsDTO());
                            mBaseAdapter.setNewData(list);
                        } else if (works.getData().getCompositionItems().size() >= 9) {
                            list.addAll(works.getData().getCompositionItems());
                            mBaseAdapter.setNewData(list);
                        }
                    }
                }else{
                    list.add(new ResumeWorks.DataDTO.CompositionItemsDTO());
                    mBaseAdapter.setNewData(list);
                }
            }
        });
        mLinkStyle=new SpannableStringBuilder("我已阅读并同意《作品版权声明》");
        SpanableHelper.setKeyWordClickable(mLinkStyle,
                "《作品版权声明》", getResources().getColor(R.color.app_primary_color),
                new AppClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        AppWebViewParams webViewParams = new AppWebViewParams();
                        webViewParams.setJumpUrl("https://about.jobsite.example/UArticle/index.aspx?id=35");
                        webViewParams.setNeedShare(false);
                        webViewParams.setTitle("作品版权声明");
                        webViewParams.setTitleColor(Color.parseColor("#ffffff"));
                        AppShareWebViewActivity.show(getActivity(), webViewParams);
                    }
                });
        mTvLink.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLink.setText(mLinkStyle);
        // performClick toggles the box, so this ticks it only because the box starts unticked; the
        // stored flag carries over an earlier agreement.
        if(AppConfig.getResumeWorksCheck()){
            mCheckProtocol.performClick();
        }
        mLLActionSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement the dialog is shown instead of saving. On confirm, the box is
                // ticked and the flag stored before the save button is clicked again, so the
                // second pass reaches the save branch rather than reopening the dialog.
                if (!mCheckProtocol.isChecked()) {
                    new XPopup.Builder(getContext()).asConfirm("请阅读并同意", mLinkStyle, "拒绝", "同意", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mCheckProtocol.performClick();
                            AppConfig.setResumeWorksCheck(true);
                            mLLActionSave.performClick();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false).show();
                } else {
                    // Works on a copy, so removing the add cell leaves the grid unchanged;
                    // List.remove(Object) drops the first element equal to a fresh empty item.
                    ArrayList<ResumeWorks.DataDTO.CompositionItemsDTO> list = new ArrayList();
                    list.addAll((ArrayList) mBaseAdapter.getData());
                    list.remove(new ResumeWorks.DataDTO.CompositionItemsDTO());
                    // The name is checked before the items; the items are sent as one JSON string
                    // alongside the name.
                    if (AppTextHelper.isEmpty(mEditText.getText().toString())) {
                        AppToastHelper.error("作品名称不能为空");
                    } else if (AppCollectionHelper.isEmpty(list)) {
                        AppToastHelper.error("请选择作品上传");
                    } else {
                        mViewModel.uploadResumeWorks(mEditText.getText().toString(), GsonConvert.toJson(list));

                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Three columns with 5dp spacing; with the nine-item limit the grid fills at most three
        // rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getActivity(), 5)));
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child views act on the item at position. Because the add cell always sits
                // last, real items keep the same positions with or without it.
                ResumeWorks.DataDTO.CompositionItemsDTO item = (ResumeWorks.DataDTO.CompositionItemsDTO) adapter.getData().get(position);
                if(view.getId()==R.id.ll_action_add){
                    // An item with no cover is treated as the add cell and opens the upload
                    // choice, behind the same agreement dialog as saving. An item with a cover
                    // opens the preview.
                    if(AppTextHelper.isEmpty(item.cover)) {
                        if (!mCheckProtocol.isChecked()) {
                            new XPopup.Builder(getContext()).asConfirm("请阅读并同意", mLinkStyle, "拒绝", "同意", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    mCheckProtocol.performClick();
                                    AppConfig.setResumeWorksCheck(true);
                                    select();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }, false).show();
                        } else {
                            select();
                        }
                    }else{
                        ArrayList<ResumeWorks.DataDTO.CompositionItemsDTO> list = new ArrayList();
                        list.addAll(mBaseAdapter.getData());
                        list.remove(new ResumeWorks.DataDTO.CompositionItemsDTO());
                        // The preview gets the list without the add cell, plus the tapped
                        // position, which still points at the same item because the add cell was
                        // last.
                        ResumeInfoWorksPreviewActivity.show(mFragment,list,position);
                    }
                }
                if(view.getId()==R.id.ll_action_delete){
                    // The add cell is removed before the index-based remove(int), so the list can
                    // be rebuilt with exactly one add cell at the end. Example: with nine items
                    // and no add cell, deleting position 2 leaves eight, so an add cell is
                    // appended.
                    mBaseAdapter.getData().remove(new ResumeWorks.DataDTO.CompositionItemsDTO());
                    mBaseAdapter.getData().remove(position);
                    if(mBaseAdapter.getData().size()<9){
                        mBaseAdapter.getData().add(new ResumeWorks.DataDTO.CompositionItemsDTO());
                    }
                    // The list is edited in place, so a full refresh is needed to redraw the grid.
                    mBaseAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeInfoWorksAdapter();
    }

    /**
     * Requests the storage permission group and opens the system picker only when every permission
     * is granted; a denial does nothing. The intent type is broad, and EXTRA_MIME_TYPES narrows
     * the choice to the given types; the pick returns with request code 1.
     */
    public void selectFile(String[] mimeTypes) {
        XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {

                if (allGranted) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or with any code other than RESULT_OK, return early.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default: {

                return;
            }
        }
        String path = FileUtil.getPathFromUri(data.getData());
        File file = new File(path);
        if (file.exists()) {
            // The limit is 8 × 1024 × 1024 = 8,388,608 bytes; a larger file gets an error toast
            // and is not uploaded. A path whose file does not exist is only logged.
            if (file.length() > 1024 * 1024 * 8) {
                AppToastHelper.error("上传附件不可大于8MB");
                return;
            } else {
                mViewModel.uploadResumeWorksFile(file);
            }
        }
        Log.e("ResumeUploadFragment", "path:" + path);
    }
    /**
     * Starts true so the first onResume loads the works. weixin() sets it again so that returning
     * from the mini program reloads whatever was uploaded there.
     */
    boolean isWeixin=true;
    /**
     * Shows the upload type dialog; each of its three choices leads to a different upload route.
     */
    public void select() {
        ResumeWorksUploadTypeDialog mTypeDialog = new ResumeWorksUploadTypeDialog(getContext());
        mTypeDialog.setOnClickListener(new ResumeWorksUploadTypeDialog.OnUploadTypeListener() {
            @Override
            public void weixin() {
                isWeixin=true;
                // A copy, so stripping the add slot leaves the adapter's own list and the grid
                // intact until the reload in onResume rebuilds it.
                ArrayList<ResumeWorks.DataDTO.CompositionItemsDTO> list = new ArrayList(mBaseAdapter.getData());
                list.remove(new ResumeWorks.DataDTO.CompositionItemsDTO());
                // The current items are saved first, and only when any exist, so the reload after
                // the mini program still has them. The name is sent as typed, without the empty
                // check used by the save button.
                if (!AppCollectionHelper.isEmpty(list)) {
                    mViewModel.uploadResumeWorks(mEditText.getText().toString(), GsonConvert.toJson(list));
                }
                String wx = AppConfig.getWXAppId();
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), wx);
                if(api.isWXAppInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = AppConfig.getWXEmpMiniId(); // 填小程序原始id
                    // The account token is put into the page path, so the mini program receives it
                    // as a query value.
                    String params=String.format("Pages/My/Resume/compostion/upload?token=%s",AppAccountHelper.getAccount().getToken());
                    req.path = params; ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }else{
                    AppToastHelper.error("微信未安装");
                }
            }

            @Override
            public void pc() {
                // Opens the PC upload page; this route does not set isWeixin, so no reload follows
                // it.
                ResumeUploadPCActivity.show(ResumeInfoWorksAddFragment.this,"st.jobsite.example/jqr.html");
            }

            @Override
            public void phone() {
                selectFile(new String[]{"application/pdf", "image/png", "image/jpeg"});
            }
        });
        new XPopup.Builder(getContext()).asCustom(mTypeDialog).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once each time the flag is set and then clears it, so returning from the picker
        // or the preview does not refetch.
        if(isWeixin){
            isWeixin=false;
            mViewModel.getResumeInfoWorks();
        }

    }
}
