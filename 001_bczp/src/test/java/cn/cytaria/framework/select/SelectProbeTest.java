package cn.cytaria.framework.select;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import testsupport.AppTestRunner;
import testsupport.FwSteps;

@RunWith(AppTestRunner.class)
public class SelectProbeTest {

    static void dump(View v, String ind) {
        System.out.println("PROBE " + ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void probe() {
        FwSteps.loadCodeTables();
        Activity host = FwSteps.host();
        PickMultiCityParams p = new PickMultiCityParams(); p.setShowCity(true);
        SelectCityActivity.show(host, 1, p);
        SelectCityActivity a = FwSteps.startAsked(host, SelectCityActivity.class);
        RecyclerView d = a.findViewById(R.id.rv_district);
        System.out.println("PROBE count " + d.getAdapter().getItemCount());
        FwSteps.clickRow(d, "南关区"); dump(d, "");
    }
}
