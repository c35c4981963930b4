/*
 * Gson reply model using the responseMessage and questionerList keys instead of an errCode and
 * data pair; either field stays null when its key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetQuestioner {

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("questionerList")
    private List<QuestionerListItem> questionerList;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<QuestionerListItem> getQuestionerList() {
        return questionerList;
    }
}
