package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bot's answers to one question (/api/QA/jw/GetAnswer). Each answer is HTML-ish text: parts
 * split by &lt;br&gt;, a part starting with &lt;img being a picture.
 */
public class TIMServiceAnswerEntity {

    @SerializedName(value = "answers", alternate = "Answers")
    private List<Answer> answers;

    public List<Answer> getAnswers() {
        return answers;
    }

    public static class Answer {

        @SerializedName(value = "answer", alternate = "Answer")
        private String answer;

        public String getAnswer() {
            return answer;
        }
    }
}
