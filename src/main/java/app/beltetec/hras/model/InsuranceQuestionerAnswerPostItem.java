/*
 * Pairs a question number with a true or false answer for Gson to write as JSON.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class InsuranceQuestionerAnswerPostItem{

	@SerializedName("questionerNumber")
	private int questionerNumber;

	@SerializedName("questionerAnswers")
	private boolean questionerAnswers;

	public void setQuestionerNumber(int questionerNumber){
		this.questionerNumber = questionerNumber;
	}

	public int getQuestionerNumber(){
		return questionerNumber;
	}

	public void setQuestionerAnswers(boolean questionerAnswers){
		this.questionerAnswers = questionerAnswers;
	}

	/**
	 * Gson reads and writes the field directly, not through this getter. If the answer was never
	 * set, it is false.
	 */
	public boolean isQuestionerAnswers(){
		return questionerAnswers;
	}

}
