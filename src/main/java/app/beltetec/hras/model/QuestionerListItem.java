/*
 * Carries one question entry that Gson reads from JSON: its number, text and question type, an
 * image link, two strings for the yes and no answers, and a choose flag. It implements neither
 * Parcelable nor Serializable, and it has no behaviour beyond its getters and setters.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class QuestionerListItem{

	/**
	 * This is a boxed Boolean, so it stays null when the JSON has no choose key, and unboxing
	 * getChoose() into a boolean without a null check throws NullPointerException.
	 */
	@SerializedName("choose")
	private Boolean choose;

	/**
	 * If the JSON has no questionerNumber key, the primitive stays at 0.
	 */
	@SerializedName("questionerNumber")
	private int questionerNumber;

	@SerializedName("questionerQuestion")
	private String questionerQuestion;

	@SerializedName("questionerNoAction")
	private String questionerNoAction;

	@SerializedName("questionerYesAction")
	private String questionerYesAction;

	@SerializedName("questionType")
	private String questionType;

	@SerializedName("linkImage")
	private String linkImage;

	public Boolean getChoose() {
		return choose;
	}

	public void setChoose(Boolean choose) {
		this.choose = choose;
	}

	public void setQuestionerNumber(int questionerNumber){
		this.questionerNumber = questionerNumber;
	}

	public int getQuestionerNumber(){
		return questionerNumber;
	}

	public void setQuestionerQuestion(String questionerQuestion){
		this.questionerQuestion = questionerQuestion;
	}

	public String getQuestionerQuestion(){
		return questionerQuestion;
	}

	public void setQuestionerNoAction(String questionerNoAction){
		this.questionerNoAction = questionerNoAction;
	}

	public String getQuestionerNoAction(){
		return questionerNoAction;
	}

	public void setQuestionerYesAction(String questionerYesAction){
		this.questionerYesAction = questionerYesAction;
	}

	public String getQuestionerYesAction(){
		return questionerYesAction;
	}

	public void setQuestionType(String questionType){
		this.questionType = questionType;
	}

	public String getQuestionType(){
		return questionType;
	}

	public void setLinkImage(String linkImage) {
		this.linkImage = linkImage;
	}

	public String getLinkImage() {
		return linkImage;
	}
}
