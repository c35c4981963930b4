/*
 * Holds one answer, keyed by a question number, that Gson fills from JSON and that moves between
 * Android components as a Parcel. The Parcel constructor and readFromParcel must read the int
 * before the String, because a Parcel is read back strictly in the order writeToParcel wrote it.
 */
package app.beltetec.hras.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuestionerAnswerItem implements Parcelable {

	@SerializedName("questionerNumber")
	private int questionerNumber;

	@SerializedName("questionerAnswer")
	private String questionerAnswer;

	public void setQuestionerNumber(int questionerNumber){
		this.questionerNumber = questionerNumber;
	}

	public int getQuestionerNumber(){
		return questionerNumber;
	}

	public void setQuestionerAnswer(String questionerAnswer){
		this.questionerAnswer = questionerAnswer;
	}

	public String getQuestionerAnswer(){
		return questionerAnswer;
	}

	@Override
 	public int describeContents() {
		// Returns 0 because the object holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.questionerNumber);
		dest.writeString(this.questionerAnswer);
	}

	/**
	 * Refills an existing instance with the same reads as the Parcel constructor. It is not part
	 * of the Parcelable interface, so the framework never calls it, and the Parcel must be
	 * positioned at this object's data.
	 */
	public void readFromParcel(Parcel source) {
		this.questionerNumber = source.readInt();
		this.questionerAnswer = source.readString();
	}

	public QuestionerAnswerItem() {
	}

	protected QuestionerAnswerItem(Parcel in) {
		this.questionerNumber = in.readInt();
		this.questionerAnswer = in.readString();
	}

	/**
	 * Android looks up this public static field named CREATOR to rebuild instances, and
	 * createFromParcel hands the Parcel to the protected constructor.
	 */
	public static final Parcelable.Creator<QuestionerAnswerItem> CREATOR = new Parcelable.Creator<QuestionerAnswerItem>() {
		@Override
		public QuestionerAnswerItem createFromParcel(Parcel source) {
			return new QuestionerAnswerItem(source);
		}

		@Override
		public QuestionerAnswerItem[] newArray(int size) {
			return new QuestionerAnswerItem[size];
		}
	};
}
