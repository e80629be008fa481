/*
 * Shows a company's credit summary and, for three kinds of report (business abnormality, discredit
 * and court judgement), either a way to view it or a price button to buy it, plus a bundle offer
 * for all three. initData reads EntSN from the launching intent, and getData fetches the credit
 * data for it. The response fills the text fields, picks for each report whether the view row or
 * the price button is visible, and stores the three report URLs that the view rows open later. The
 * price buttons start PayNewActivity with a PAYTYPE and the EntSN, and a MessageEvent with
 * position 1111 fetches everything again.
 */
package bczp.activity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.data.RequestHelper;
import bczp.activity.data.bean.EnterpriseLookBean;
import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.data.event.MessageEvent;
import bczp.activity.utils.StringHelper;
import bczp.activity.utils.TextHelper;
import bczp.activity.utils.UrlHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.callback.AppJsonCallback;

import com.view.percentlayout.PercentRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class EnterpriseLookActivity extends BaseTitleActivity implements View.OnClickListener {
    TextView tv_show_company_name;
    TextView tv_show_company_number;
    TextView tv_show_business_status;
    TextView tv_show_build_time;
    TextView tv_show_money;
    TextView tv_show_company_person;
    TextView tv_show_company_shi_xin_price;
    TextView tv_company_exception_price;
    TextView tv_show_layer_price;
    TextView tv_show_tao_can_price;
    /**
     * Company id from the launching intent. It is set once in initData and reused by every reload
     * and every click target.
     */
    String EntSN;
    PercentRelativeLayout prl_ex_first;
    TextView tv_look_first;
    ImageView iv_look_first;
    PercentRelativeLayout prl_ex_second;
    TextView tv_look_second;
    ImageView iv_look_second;
    PercentRelativeLayout prl_ex_three;
    TextView tv_look_three;
    ImageView iv_look_three;
    /**
     * Report page URLs stay null until the first successful response. A view row only gets its
     * click listener inside that same response handler, so the URLs are filled by the time a row
     * can be clicked.
     */
    String Url_Abnormal;
    String Url_Discredit;
    String Url_Judge;


    @Override
    protected void initTitle() {
        setCommonTitle("企业信用信息");
    }

    @Override
    protected void initView() {
        tv_show_company_name = findViewById(R.id.tv_show_company_name);
        tv_show_company_number = findViewById(R.id.tv_show_company_number);
        tv_show_business_status = (TextView) findViewById(R.id.tv_show_business_status);
        tv_show_build_time = (TextView) findViewById(R.id.tv_show_build_time);
        tv_show_money = (TextView) findViewById(R.id.tv_show_money);
        tv_show_company_person = (TextView) findViewById(R.id.tv_show_company_person);
        tv_company_exception_price = (TextView) findViewById(R.id.tv_company_exception_price);
        // The four price buttons get the click listener here. The three view rows get it only in
        // getData, and only when the matching report is available.
        tv_company_exception_price.setOnClickListener(this);
        tv_show_company_shi_xin_price = (TextView) findViewById(R.id.tv_show_company_shi_xin_price);
        tv_show_company_shi_xin_price.setOnClickListener(this);
        tv_show_layer_price = (TextView) findViewById(R.id.tv_show_layer_price);
        tv_show_layer_price.setOnClickListener(this);
        tv_show_tao_can_price = (TextView) findViewById(R.id.tv_show_tao_can_price);
        tv_show_tao_can_price.setOnClickListener(this);

        prl_ex_first = (PercentRelativeLayout) findViewById(R.id.prl_ex_first);
        tv_look_first = (TextView) findViewById(R.id.tv_look_first);
        iv_look_first = (ImageView) findViewById(R.id.iv_look_first);
        prl_ex_second = (PercentRelativeLayout) findViewById(R.id.prl_ex_second);
        tv_look_second = (TextView) findViewById(R.id.tv_look_second);
        iv_look_second = (ImageView) findViewById(R.id.iv_look_second);
        prl_ex_three = (PercentRelativeLayout) findViewById(R.id.prl_ex_three);
        tv_look_three = (TextView) findViewById(R.id.tv_look_three);
        iv_look_three = (ImageView) findViewById(R.id.iv_look_three);

    }

    @Override
    protected void initData() {

        // When TextHelper.isEmpty reports the id empty, setup stops without any request, and the
        // fields keep their layout values.
        EntSN = getIntent().getStringExtra("EntSN");

        if (TextHelper.isEmpty(EntSN)) {
            return;
        }

        getData(EntSN);
    }

    @Override
    public void onClick(View view) {
        // View rows open the stored report URL in a web view with the company id appended as a
        // query. Price buttons start PayNewActivity with a PAYTYPE naming the report and the same
        // EntSN extra.
        switch (view.getId()) {
            case R.id.prl_ex_first:
                AppWebViewParams params = new AppWebViewParams();
                // For example, a stored URL U and EntSN 123 give U?entSn=123.
                params.setJumpUrl(Url_Abnormal + "?entSn=" + EntSN);
                params.setTitle("企业信用信息");
                AppShareWebViewActivity.show(this, params);
                break;
            case R.id.prl_ex_second:
                AppWebViewParams params1 = new AppWebViewParams();
                params1.setJumpUrl(Url_Discredit + "?entSn=" + EntSN);
                params1.setTitle("企业信用信息");
                AppShareWebViewActivity.show(this, params1);
                break;
            case R.id.prl_ex_three:
                AppWebViewParams params2 = new AppWebViewParams();
                params2.setJumpUrl(Url_Judge + "?entSn=" + EntSN);
                params2.setTitle("企业信用信息");
                AppShareWebViewActivity.show(this, params2);
                break;
            case R.id.tv_company_exception_price:
                Intent intent = new Intent(this, PayNewActivity.class);
                intent.putExtra("PAYTYPE", "EntAbnormal");
                intent.putExtra("EntSN", EntSN);
                startActivity(intent);
                break;
            case R.id.tv_show_company_shi_xin_price:
                Intent intent1 = new Intent(this, PayNewActivity.class);
                intent1.putExtra("PAYTYPE", "EntDiscredit");
                intent1.putExtra("EntSN", EntSN);
                startActivity(intent1);
                break;
            case R.id.tv_show_layer_price:
                Intent intent2 = new Intent(this, PayNewActivity.class);
                intent2.putExtra("PAYTYPE", "EntJudge");
                intent2.putExtra("EntSN", EntSN);
                startActivity(intent2);
                break;
            // The bundle button sends PAYTYPE EntAllCredit, matching its label, which names all
            // three reports.
            case R.id.tv_show_tao_can_price:
                Intent intent3 = new Intent(this, PayNewActivity.class);
                intent3.putExtra("PAYTYPE", "EntAllCredit");
                intent3.putExtra("PAYTYPE", "EntAllCredit");
                intent3.putExtra("EntSN", EntSN);
                startActivity(intent3);
                break;
        }
    }

    /**
     * The loading state stays on until the response or error callback. The response path hides it
     * after the try block, so it is hidden even when filling the views throws.
     */
    private void getData(String EntSN) {
        toggleShowLoading(true);
        OkHttpUtils.get().
                url(UrlHelper.GETENTCREDIT)
                .addParams("EntSN", EntSN)
                .build().execute(new AppJsonCallback<JsonResultBean<EnterpriseLookBean>>() {
            @Override
            public void onResponse(JsonResultBean<EnterpriseLookBean> bean, int id) {
                // Any exception while filling the views, such as one from a null Data, is printed
                // and swallowed. Views set before the exception keep their new values, and the
                // steps after it are skipped.
                try {
                    if (RequestHelper.isSuccessStatusCode(bean)) {
                        tv_show_company_name.setText(bean.Data.Ent_Name);
                        tv_show_company_number.setText(bean.Data.CertID);
                        tv_show_business_status.setText(bean.Data.BusinessState);
                        tv_show_build_time.setText(bean.Data.FoundDate);
                        tv_show_money.setText(bean.Data.RegMoney);
                        tv_show_company_person.setText(bean.Data.Size);
                        // Each report follows the same pattern: a true flag hides the price button
                        // and shows the view label, arrow and row click, and a false flag shows
                        // the price and hides the label and arrow.
                        if (bean.Data.IsAbnormal) {
                            tv_company_exception_price.setVisibility(View.GONE);
                            tv_look_first.setVisibility(View.VISIBLE);
                            iv_look_first.setVisibility(View.VISIBLE);
                            prl_ex_first.setOnClickListener(EnterpriseLookActivity.this);
                        } else {
                            tv_company_exception_price.setVisibility(View.VISIBLE);
                            tv_look_first.setVisibility(View.GONE);
                            iv_look_first.setVisibility(View.GONE);
                        }
                        if (bean.Data.IsDiscredit) {
                            tv_show_company_shi_xin_price.setVisibility(View.GONE);
                            tv_look_second.setVisibility(View.VISIBLE);
                            iv_look_second.setVisibility(View.VISIBLE);
                            prl_ex_second.setOnClickListener(EnterpriseLookActivity.this);
                        } else {
                            tv_show_company_shi_xin_price.setVisibility(View.VISIBLE);
                            tv_look_second.setVisibility(View.GONE);
                            iv_look_second.setVisibility(View.GONE);
                        }
                        if (bean.Data.IsJudge) {
                            tv_show_layer_price.setVisibility(View.GONE);
                            tv_look_three.setVisibility(View.VISIBLE);
                            iv_look_three.setVisibility(View.VISIBLE);
                            prl_ex_three.setOnClickListener(EnterpriseLookActivity.this);
                        } else {
                            tv_show_layer_price.setVisibility(View.VISIBLE);
                            tv_look_three.setVisibility(View.GONE);
                            iv_look_three.setVisibility(View.GONE);
                        }
                        // Prices pass through StringHelper.stringGetIntFromMoney and are set on
                        // every success, even on hidden buttons, so the text is ready if a reload
                        // shows the button again.
                        tv_company_exception_price.setText(StringHelper.stringGetIntFromMoney(bean.Data.Money_Abnormal) + "元查一下，少入坑");
                        tv_show_company_shi_xin_price.setText(StringHelper.stringGetIntFromMoney(bean.Data.Money_Discredit) + "元查一下，少入坑");
                        tv_show_layer_price.setText(StringHelper.stringGetIntFromMoney(bean.Data.Money_Judge) + "元查一下，少入坑");

                        // The bundle button is hidden only when all three reports are available.
                        // Otherwise its visibility is not touched here, so it keeps its layout
                        // value or the state from an earlier response.
                        if (bean.Data.IsAbnormal && bean.Data.IsDiscredit && bean.Data.IsJudge) {
                            tv_show_tao_can_price.setVisibility(View.GONE);
                        }
                        tv_show_tao_can_price.setText("开通套餐(含经营异常、失信、法院裁判)，仅需" + StringHelper.stringGetIntFromMoney(bean.Data.Money_All) + "元");

                        // The URLs are stored last, after all the views are filled, so an
                        // exception earlier in the block leaves them at their previous values.
                        Url_Abnormal = bean.Data.Url_Abnormal;
                        Url_Discredit = bean.Data.Url_Discredit;
                        Url_Judge = bean.Data.Url_Judge;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                toggleShowLoading(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the loading state is hidden. No message is shown, and the fields
                // keep what they had.
                toggleShowLoading(false);
            }
        });
    }

    /**
     * Only position 1111 reloads with the saved EntSN; any other position falls through the switch
     * and does nothing.
     */
    @Subscribe
    public void getMessageEvent(MessageEvent message) {
        switch (message.position) {
            case 1111:
                getData(EntSN);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_look;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }
}
