package bczp.activity.ui.entdetail.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.EntDetailBean;
import bczp.activity.ui.home.map.activity.MapRouterActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.zhy.http.okhttp.OkHttpUtils;

public class EntDetailContactViewHolder extends BaseEntDetailViewHolder {

    @BindView(R.id.iv_ent_detail_ent_logo)
    ImageView mIvEntDetailEntLogo;
    @BindView(R.id.tv_ent_detail_contact_name)
    TextView mTvEntDetailContactName;
    @BindView(R.id.tv_ent_detail_contact_position)
    TextView mTvEntDetailContactPosition;
    @BindView(R.id.tv_ent_detail_contact_info)
    TextView mTvEntDetailContactInfo;
    @BindView(R.id.tv_ent_detail_ent_location)
    TextView mTvEntDetailEntLocation;
    @BindView(R.id.tv_ent_detail_ent_location_detail)
    TextView mTvEntDetailEntLocationDetail;
    @BindView(R.id.iv_ent_detail_arrow)
    View mIvEntDetailArrow;
    @BindView(R.id.tv_ent_detail_route_detail)
    TextView mTvEntDetailRouteDetail;
    @BindView(R.id.ll_ent_detail_ent_location)
    ConstraintLayout llEntDetailEntLocation;
    @BindView(R.id.ll_ent_detail_info_container)
    ConstraintLayout llEntDetailInfoContainer;

    public EntDetailContactViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    public boolean setData(EntDetailBean data) {
        super.setData(data);
        mTvEntDetailContactName.setText(data.ContactPeople);
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(mContext, "APP_CHANNEL"))) {
            mTvEntDetailContactInfo.setVisibility(View.GONE);
        } else {
            if (!AppTextHelper.isEmpty(data.ContactPhone)) {
                mTvEntDetailContactInfo.setVisibility(View.VISIBLE);
                if (!AppAccountHelper.isLogin()) {
                    mTvEntDetailContactInfo.setText(Html.fromHtml(data.ContactPhone + "  <font color='#FF9900'>[查看]</font>"));
                } else {
                    mTvEntDetailContactInfo.setText(data.ContactPhone);
                }
            } else {
                mTvEntDetailContactInfo.setVisibility(View.GONE);
            }
        }
        if (!AppTextHelper.isEmpty(data.EntLogo)) {
            GlideApp.with(App.getContext()).load(data.EntLogo).placeholder(R.drawable.ic_app_default_ent_logo).into(mIvEntDetailEntLogo);
        }
        if (!AppTextHelper.isEmpty(data.Workplace)) {
            mTvEntDetailEntLocation.setText(data.Workplace);
        } else {
            mTvEntDetailEntLocation.setVisibility(View.GONE);
        }
        if (!AppTextHelper.isEmpty(data.Address)) {
            mTvEntDetailEntLocationDetail.setText(data.Address);
        } else {
            mTvEntDetailEntLocationDetail.setVisibility(View.GONE);
        }
        if (data.EntLat == 0 || data.EntLng == 0) {
            mIvEntDetailArrow.setVisibility(View.INVISIBLE);
        }
        if (!AppTextHelper.isEmpty(data.BusWay)) {
            mTvEntDetailRouteDetail.setText(data.BusWay);
        } else {
            mTvEntDetailRouteDetail.setVisibility(View.GONE);
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ent_detail_contact_view;
    }

    @OnClick({R.id.ll_ent_detail_ent_location, R.id.ll_ent_detail_info_container, R.id.tv_ent_detail_contact_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ent_detail_ent_location:
                if (mEntDetailBean.EntLat != 0 && mEntDetailBean.EntLng != 0) {
                    MapRouterActivity.show(mContext, mEntDetailBean.EntName, mEntDetailBean.Address, mEntDetailBean.EntLat, mEntDetailBean.EntLng);
                }
                break;
            case R.id.tv_ent_detail_contact_info:
                if (!AppAccountHelper.isLogin()) {
                    AppAccountHelper.triggerlogin((Activity) mContext, false);
                } else {
                    if (AppTextHelper.isMobile(mEntDetailBean.ContactPhone)) {
                        popupChoice(mEntDetailBean.ContactPhone);
                    }
                }
                break;
        }
    }


    public void popupChoice(String phone) {
        try {
            Dialog dialog = new Dialog(mContext, R.style.dialog);
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.promp_telephone_dialog);
            window.setWindowAnimations(R.style.telephonepromp);
            final TextView textView = (TextView) window.findViewById(R.id.tv_dialog_number);
            textView.setText(phone);
            ((Button) window.findViewById(R.id.btn_call)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postCallStatistical();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + textView.getText().toString()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            ((Button) window.findViewById(R.id.btn_sendmsg)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("smsto:" + textView.getText().toString());
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    mContext.startActivity(it);
                }
            });
            ((Button) window.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception ex) {

        }
    }

    private void postCallStatistical() {
        if (null == mEntDetailBean) {
            return;
        }
        OkHttpUtils.get()
                .url(UrlHelper.POST_CALL_STATISTICAL)
                .addParams("token", AppAccountHelper.getAccount().getToken())
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("EntSn", mEntDetailBean.EntSn)
                .addParams("Device", "3")
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                    }
                });
    }
}
