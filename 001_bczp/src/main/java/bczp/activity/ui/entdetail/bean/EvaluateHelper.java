/*
 * Converts a numeric rating into a short Chinese caption, either by writing it straight into a
 * TextView or by returning it as a String. Every method uses the same ladder of strict comparisons
 * against 4, 3, 2, 1 and 0. Each band is therefore open at the bottom and closed at the top:
 * (4,∞), (3,4], (2,3], (1,2] and (0,1]. A rating of 0, a negative rating or NaN falls through to
 * an empty caption. The methods differ only in the set of captions for each aspect being rated.
 */
package bczp.activity.ui.entdetail.bean;

import android.widget.TextView;

public class EvaluateHelper {
    /**
     * For example, 4.5 gives the first caption, exactly 4.0 gives the second, 0.5 gives the fifth,
     * and 0.0 clears the view. The view must not be null, and as with any TextView update the call
     * belongs on the main thread.
     */
    public static void changeOverall(float rate, TextView view) {
        if (rate > 4.0)
            view.setText("很满意");
        else if (rate > 3.0)
            view.setText("满意");
        else if (rate > 2.0)
            view.setText("一般");
        else if (rate > 1.0)
            view.setText("不满意");
        else if (rate > 0.0)
            view.setText("很差");
        else
            view.setText("");

    }

    public static void changeSalary(float rate, TextView view) {
        if (rate > 4.0)
            view.setText("符合期望");
        else if (rate > 3.0)
            view.setText("待遇还不错");
        else if (rate > 2.0)
            view.setText("待遇一般");
        else if (rate > 1.0)
            view.setText("不满意");
        else if (rate > 0.0)
            view.setText("很差");
        else
            view.setText("");
    }


    public static void changeEnv(float rate, TextView view) {
        if (rate > 4.0)
            view.setText("环境很棒");
        else if (rate > 3.0)
            view.setText("环境不错");
        else if (rate > 2.0)
            view.setText("一般");
        else if (rate > 1.0)
            view.setText("不满意");
        else if (rate > 0.0)
            view.setText("很差");
        else
            view.setText("");
    }

    public static void changeTraffic(float rate, TextView view) {
        if (rate > 4.0) {
            view.setText("交通很棒");
        } else if (rate > 3.0) {
            view.setText("交通不错");
        } else if (rate > 2.0) {
            view.setText("交通一般");
        } else if (rate > 1.0) {
            view.setText("交通比较不给力");
        } else if (rate > 0.0) {
            view.setText("很差");
        } else {
            view.setText("");
        }
    }


    /**
     * Here higher ratings read as harder. The captions run from hardest at the top to easiest just
     * above zero, the reverse of the satisfaction methods.
     */
    public static void changeResumeDifficut(float rate, TextView view) {
        if (rate > 4.0) {
            view.setText("巨难");
        } else if (rate > 3.0) {
            view.setText("困难");
        } else if (rate > 2.0) {
            view.setText("有难度");
        } else if (rate > 1.0) {
            view.setText("一般");
        } else if (rate > 0.0) {
            view.setText("容易");
        } else {
            view.setText("");
        }
    }

    public static void changeDescribe(float rate, TextView view) {
        if (rate > 4.0) {
            view.setText("与描述一致");
        } else if (rate > 3.0) {
            view.setText("总体相符");
        } else if (rate > 2.0) {
            view.setText("基本相符");
        } else if (rate > 1.0) {
            view.setText("有点出入");
        } else if (rate > 0.0) {
            view.setText("挂羊头卖狗肉");
        } else {
            view.setText("");
        }
    }

    public static void changeExpression(float rate, TextView view) {
        if (rate > 4.0) {
            view.setText("面试官很nice");
        } else if (rate > 3.0) {
            view.setText("面试官不错");
        } else if (rate > 2.0) {
            view.setText("一般");
        } else if (rate > 1.0) {
            view.setText("不专业");
        } else if (rate > 0.0) {
            view.setText("很差");
        } else {
            view.setText("");
        }
    }

    /**
     * Writes the same caption as changeEnv for every rating, so the two are interchangeable as
     * written.
     */
    public static void changeEnvironment(float rate, TextView view) {
        if (rate > 4.0) {
            view.setText("环境很棒");
        } else if (rate > 3.0) {
            view.setText("环境不错");
        } else if (rate > 2.0) {
            view.setText("一般");
        } else if (rate > 1.0) {
            view.setText("不满意");
        } else if (rate > 0.0) {
            view.setText("很差");
        } else {
            view.setText("");
        }
    }



    /**
     * Returns the same caption that changeOverall would write, for callers that have no TextView
     * at hand.
     */
    public static String getOverall(float rate) {
        if (rate > 4.0)
            return "很满意";
        else if (rate > 3.0)
            return "满意";
        else if (rate > 2.0)
            return "一般";
        else if (rate > 1.0)
            return "不满意";
        else if (rate > 0.0)
            return "很差";
        else
            return "";
    }

    /**
     * String counterpart of changeResumeDifficut with identical bands; 2.5, for instance, returns
     * the third caption.
     */
    public static String getResumeDifficut(float rate) {
        if (rate > 4.0) {
            return "巨难";
        } else if (rate > 3.0) {
            return "困难";
        } else if (rate > 2.0) {
            return "有难度";
        } else if (rate > 1.0) {
            return "一般";
        } else if (rate > 0.0) {
            return "容易";
        } else {
            return "";
        }
    }


}
