package bczp.activity.ui.main;

import android.os.Bundle;

/**
 * AI polishing of a work experience entered while completing the resume after registration. It
 * is the AI polishing screen itself: it reads the same experience bean, and its result (the text
 * under AIAnalysisRegisterActivity.ARGUMENT_STRING_WORKCONTENT) goes back to the work content
 * editor.
 */
public class AIAnalysisRegisterFragment extends AIAnalysisFragment {

    public static AIAnalysisRegisterFragment newInstance(Bundle arguments) {
        AIAnalysisRegisterFragment fragment = new AIAnalysisRegisterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
