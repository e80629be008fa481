/*
 * Lists resumes with title and job category and marks as checked the one whose serial number
 * equals that of mResume. Callers store the choice with setResume and read it with getResume, and
 * the check icon is registered as a child click view.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeSelectAdapter extends BaseQuickAdapter<Resume, BaseViewHolder> {


    /**
     * Currently chosen resume; null means no row is checked. It is matched by serial number, not
     * by object identity.
     */
    Resume mResume;

    public ResumeSelectAdapter() {
        super(R.layout.resume_select_item);
    }

    public Resume getResume() {
        return mResume;
    }

    public void setResume(Resume resume) {
        // Does not redraw the rows, so the checked mark moves only after the caller notifies the
        // adapter.
        mResume = resume;
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume item) {
        helper.setText(R.id.tv_resume_name, item.getTitle());
        helper.setText(R.id.tv_resume_intent, item.getJobCategory());
        ImageView imageView = helper.getView(R.id.iv_check);
        if (mResume != null && mResume.getResSn().equals(item.getResSn())) {
            imageView.setImageResource(R.drawable.ic_im_chat_resume_cheked);
        } else {
            imageView.setImageResource(R.drawable.ic_im_chat_resume_check);
        }
        helper.addOnClickListener(R.id.iv_check);
    }
}
