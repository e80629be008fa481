/*
 * Popup that reports a sign-in: it shows the points earned on the latest signed-in day and the
 * current streak count. The data must be given through setSignInListData before setUiBeforShow
 * runs; with no data set, the labels keep their layout text. The close icon and the content image
 * both dismiss it.
 */
package bczp.activity.ui.mission;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.mission.data.SignDateData;
import bczp.activity.ui.mission.data.SignInListData;

import cn.cytaria.framework.widget.tip.dialog.BaseDialog;

import java.util.List;

public class SignInDialog extends BaseDialog<SignInDialog> {
    SignInListData mSignInListData;
    ImageView ivContent;
    TextView tvSignInDay, tvScore;


    public SignInDialog(Context context) {
        super(context);
    }

    public void setSignInListData(SignInListData signInListData) {

        mSignInListData = signInListData;


    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.sign_in_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivContent = view.findViewById(R.id.ivContent);
        tvScore = view.findViewById(R.id.tvScore);
        tvSignInDay = view.findViewById(R.id.tvSignInDays);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The base class's widthScale is applied with a factor of 0.7.
        widthScale(0.7f);

    }

    @Override
    public void setUiBeforShow() {

        if (mSignInListData == null)
            return;
        // Stays 0 when no day is signed in, which shows "+0". Example: integrals 5, 5 and 10 where
        // only the first two days are signed in and the second is double: the loop starts from the
        // end, skips the third, stops at the second and gives 10.
        int getScore = 0;
        List<SignDateData> signData = mSignInListData.getSignData();

        // score of the most recent signed-in day, doubled when marked double
        for (int i = signData.size() - 1; i >= 0; i--) {
            SignDateData dateData = signData.get(i);
            if (dateData.isSignIn()) {
                boolean isDouble = dateData.isIsDouble();
                getScore = dateData.getIntegral();
                if (isDouble) {
                    getScore = getScore * 2;
                }
                break;
            }
        }
        tvScore.setText(String.format("+%s", getScore));
        // The streak count is wrapped in a font tag, so only the number is coloured.
        tvSignInDay.setText(Html.fromHtml("连续打卡 <font color='#FF8725'>" + mSignInListData.getSignInCount() + "</font> 天（累积7天）"));
    }
}
