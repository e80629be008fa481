/*
 * Builds three dialog types from widget.tip on a host activity, configured the way screens
 * configure them, then shows each one and clicks through its decor view. shown idles the main
 * looper so that pending show and layout work runs, then returns the newest dialog's window root
 * for text lookups. Each test records what the listener receives in a list and asserts it, along
 * with the dialog being dismissed.
 */
package cn.cytaria.framework.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.tip.dialog.AppBaseEditDialog;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;
import cn.cytaria.framework.widget.tip.animate.Swing;
import testsupport.AppTestRunner;
import testsupport.FwSteps;
import testsupport.Views;

/**
 * The dialogs of widget.tip as the screens build them: confirm, edit a name, pick a reason.
 */
@RunWith(AppTestRunner.class)
public class TipDialogTest {

    private static View shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void confirmRunsTheChosenButtonsListener() {
        Activity activity = FwSteps.host();
        List<String> clicks = new ArrayList<>();
        AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(activity);
        dialog.content("是否确认注销？");
        // setOnBtnClickL takes the left and then the right listener. btnText labels them in the
        // same order, so 确认 runs the second listener.
        dialog.setOnBtnClickL(() -> {
            clicks.add("cancel");
            dialog.dismiss();
        }, () -> {
            clicks.add("confirm");
            dialog.dismiss();
        });
        dialog.btnText("取消", "确认");
        dialog.showAnim(new Swing());
        dialog.show();

        View root = shown();
        assertTrue(Views.findText(root, "是否确认注销？").isShown());
        Views.findText(root, "确认").performClick();
        // Only the confirm listener ran, and because it dismisses the dialog, the dialog is
        // closed.
        assertEquals("[confirm]", clicks.toString());
        assertFalse(dialog.isShowing());

        AppBaseConfirmDialog plain = new AppBaseConfirmDialog(activity);
        plain.content("已提交");
        // With btnNum(1), the 确定 button still exists but is hidden. The visible 取消 button closes
        // the dialog even though no listener was set.
        plain.btnNum(1);
        plain.show();
        root = shown();
        assertFalse(Views.findText(root, "确定").isShown());
        Views.findText(root, "取消").performClick();
        assertFalse(plain.isShowing());
    }

    @Test
    public void editDialogStartsWithTheOldNameAndGivesTheTypedOne() {
        Activity activity = FwSteps.host();
        List<String> names = new ArrayList<>();
        AppBaseEditDialog dialog = new AppBaseEditDialog(activity);
        dialog.title("修改简历名称");
        dialog.hint("请输入简历名称");
        dialog.content("我的简历");
        // The left button only dismisses, while the right button reads the text before dismissing.
        dialog.setOnBtnClickL(dialog::dismiss, () -> {
            names.add(dialog.getContentText());
            dialog.dismiss();
        });
        dialog.show();

        View root = shown();
        // The field is found by the old name it starts with.
        EditText field = (EditText) Views.findText(root, "我的简历");
        field.setText("Android 简历");
        Views.findText(root, "确定").performClick();

        // getContentText returns the typed text, not the starting one.
        assertEquals("[Android 简历]", names.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionMenuReportsThePickedReason() {
        Activity activity = FwSteps.host();
        String[] reasons = {"虚假职位", "收取费用", "其他"};
        List<Integer> picked = new ArrayList<>();
        IOSActionMenuDialog dialog = new IOSActionMenuDialog(activity, reasons, null);
        dialog.title("请选择举报理由");
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            picked.add(position);
            dialog.dismiss();
        });
        dialog.show();

        View root = shown();
        assertTrue(Views.findText(root, "请选择举报理由").isShown());
        Views.findText(root, "收取费用").performClick();

        // The listener gets the row's index in the reasons array, and 收取费用 is at index 1.
        assertEquals("[1]", picked.toString());
        assertFalse(dialog.isShowing());
    }
}
