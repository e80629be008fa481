/*
 * Lists the companies the user follows. initData requests the followed list from the subscribe
 * endpoint with Action=MyAttention, and each successful response puts a new adapter on the
 * ListView. Each row shows the company logo, name and job count, opens the company detail screen
 * on tap, and has a cancel button. Cancel sends Action=UnSubscribe for that company to the same
 * endpoint and, on success, runs the list request again so the list reflects the change.
 */
package bczp.activity.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.data.RequestHelper;
import bczp.activity.data.bean.AttentionCompanyBean;
import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppToastHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class AttentionCompanyActivity extends BaseTitleActivity {


    ListView lv;

    @Override
    protected void initTitle() {
        setCommonTitle("我关注的企业");
    }

    @Override
    protected void initView() {
        lv = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected void initData() {
        getMyAttentionCompany();
    }

    /**
     * The loading state stays on until a callback returns; both the error path and the response
     * path hide it before anything else.
     */
    private void getMyAttentionCompany() {
        toggleShowLoading(true);
        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .addParams("Action", "MyAttention")
                .build().execute(new AppJsonCallback<AppResponse<AttentionCompanyBean>>() {


            @Override
            public void onError(Call call, Exception e, int id) {
                toggleShowLoading(false);
                AppToastHelper.show(getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<AttentionCompanyBean> bean, int id) {
                toggleShowLoading(false);
                // Needs a success code plus non-null Data and Datas. An empty list still gets a
                // new adapter, which clears any rows from an earlier load, and a toast then says
                // no company is followed.
                if (bean.isSuccessCode() && bean.Data != null && bean.Data.Datas != null) {
                    if (bean.Data.Datas.size() > 0) {
                        lv.setAdapter(new MyAdapter(bean.Data.Datas));
                    } else {
                        lv.setAdapter(new MyAdapter(bean.Data.Datas));
                        AppToastHelper.show("没有关注的企业");
                    }
                } else {
                    // Any other outcome, including null Data, only shows the server message; a
                    // null Message becomes the text "null" through string concatenation.
                    AppToastHelper.show("" + bean.Message);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_company;
    }


    /**
     * Adapter over one fetched list; a reload builds a new adapter and does not update this one.
     */
    class MyAdapter extends BaseAdapter {

        private ArrayList<AttentionCompanyBean.AttentionCompany> list;

        public MyAdapter(ArrayList<AttentionCompanyBean.AttentionCompany> list) {
            this.list = list;

        }

        @Override
        public int getCount() {
            // A null list gives zero rows, so getView never reads from it.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the company; rows read the list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView, so every bind builds the views
            // and both listeners again.
            View view = LayoutInflater.from(AttentionCompanyActivity.this).inflate(R.layout.item_attention_company, null);

            final AttentionCompanyBean.AttentionCompany attentionCompanyBean = list.get(position);

            ImageView EntLogo = (ImageView) view.findViewById(R.id.EntLogo);
            // Glide loads the logo with a circle crop and shows the default company logo while
            // loading and on error.
            GlideApp.with(App.getContext()).load(attentionCompanyBean.EntLogo)
                    .placeholder(R.drawable.ic_app_default_ent_logo).
                    error(R.drawable.ic_app_default_ent_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(EntLogo);
            ((TextView) view.findViewById(R.id.EntName)).setText(attentionCompanyBean.EntName);
            ((TextView) view.findViewById(R.id.JobCount)).setText("招聘职位（" + attentionCompanyBean.JobCount + "）");
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UnSubscribe(attentionCompanyBean.EntSn);
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // EntSn is an int turned into a string for the detail screen; for example 42
                    // becomes "42".
                    EntDetailActivity.show(AttentionCompanyActivity.this, attentionCompanyBean.EntSn + "");

                }
            });


            return view;

        }

        /**
         * EntSn is sent as a decimal string parameter along with Action=UnSubscribe.
         */
        private void UnSubscribe(int entSn) {
            toggleShowLoading(true);
            OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                    .addParams("Action", "UnSubscribe")
                    .addParams("EntSn", entSn + "")
                    .build().execute(new AppJsonCallback<JsonResultBean<Object>>() {


                @Override
                public void onError(Call call, Exception e, int id) {
                    toggleShowLoading(false);
                    AppToastHelper.show(getString(R.string.network_error));
                }

                @Override
                public void onResponse(JsonResultBean<Object> bean, int id) {
                    toggleShowLoading(false);
                    // On success the message is shown and the list is fetched again, which brings
                    // back the loading state and replaces the adapter; on failure only the message
                    // is shown and the rows stay as they are.
                    if (RequestHelper.isSuccessStatusCode(bean)) {
                        AppToastHelper.show("" + bean.Message);
                        getMyAttentionCompany();
                    } else {
                        AppToastHelper.show("" + bean.Message);
                    }
                }
            });
        }
    }
}
