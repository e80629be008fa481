package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

/**
 * One question of the customer-service bot (/api/QA/jw/GetQuestion). The list travels inside a
 * 1041 card as JSON and is read back with these same keys; Id asks for the answer.
 */
public class TIMServiceQuestionEntity {

    @SerializedName(value = "id", alternate = "Id")
    private long id;
    @SerializedName(value = "question", alternate = "Question")
    private String question;
    @SerializedName(value = "questionType", alternate = "QuestionType")
    private String questionType;

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }
}
