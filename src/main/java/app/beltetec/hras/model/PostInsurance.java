/*
 * Insurance request filled field by field through setters and written by Gson under the annotated
 * keys. There are no getters, so nothing reads the values back. It carries the policy holder's
 * personal and address details, product and coverage choices, the period, and two lists for
 * beneficiaries and questionnaire answers. Under Gson's defaults a string or list never set is
 * left out of the output, while the ten int fields are always written, as 0 when their setter was
 * never called.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostInsurance {

    @SerializedName("polisAddress")
    private String polisAddress;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("email")
    private String email;

    @SerializedName("polisFullName")
    private String polisFullName;

    @SerializedName("polisGender")
    private String polisGender;

    /**
     * idType, payMode, productId and subProductId are taken as given; nothing here checks their
     * range.
     */
    @SerializedName("idType")
    private int idType;

    @SerializedName("polisIdentityNumber")
    private String polisIdentityNumber;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("npwp")
    private String npwp;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("provinceName")
    private String provinceName;

    /**
     * The key is polisbirthDate with a lowercase b, unlike polisFullName and polisGender. Gson
     * writes the annotation's exact spelling, so this spelling is what goes out.
     */
    @SerializedName("polisbirthDate")
    private String polisbirthDate;

    @SerializedName("employeeID")
    private int employeeID;

    @SerializedName("endDate")
    private String endDate;

    /**
     * begDateHour and endDateHour are separate ints from the string dates begDate and endDate, and
     * nothing here ties them together.
     */
    @SerializedName("begDateHour")
    private int begDateHour;

    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("endDateHour")
    private int endDateHour;

    @SerializedName("payMode")
    private int payMode;

    @SerializedName("productId")
    private int productId;

    @SerializedName("subProductName")
    private String subProductName;

    @SerializedName("subProductId")
    private int subProductId;

    /**
     * An int, so the setter can take at most 2,147,483,647; a larger sum cannot be passed in.
     */
    @SerializedName("sumInsured")
    private int sumInsured;

    @SerializedName("print")
    private int print;

    @SerializedName("insPeriod")
    private int insPeriod;

    /**
     * The period length and its type are set separately, and this class does not check them
     * against begDate and endDate.
     */
    @SerializedName("insPeriodType")
    private String insPeriodType;

    @SerializedName("begDate")
    private String begDate;

    @SerializedName("relation")
    private String relation;

    /**
     * Gson writes the key with this exact spelling. This list is declared as List, while the
     * answers list is an ArrayList.
     */
    @SerializedName("insuranceBeneficieryPost")
    private List<BeneficieryItem> insuranceBeneficieryPost;

    @SerializedName("insuranceQuestionerAnswerPost")
    private ArrayList<InsuranceQuestionerAnswerPostItem> insuranceQuestionerAnswerPost;

    public PostInsurance() {
    }

    public void setPolisAddress(String polisAddress) {
        this.polisAddress = polisAddress;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPolisFullName(String polisFullName) {
        this.polisFullName = polisFullName;
    }

    public void setPolisGender(String polisGender) {
        this.polisGender = polisGender;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setPolisIdentityNumber(String polisIdentityNumber) {
        this.polisIdentityNumber = polisIdentityNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setPolisbirthDate(String polisbirthDate) {
        this.polisbirthDate = polisbirthDate;
    }

    public void setEmployeeID(int employeeID) {
        this.employeeID = employeeID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setBegDateHour(int begDateHour) {
        this.begDateHour = begDateHour;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setEndDateHour(int endDateHour) {
        this.endDateHour = endDateHour;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }

    public void setSubProductId(int subProductId) {
        this.subProductId = subProductId;
    }

    public void setSumInsured(int sumInsured) {
        this.sumInsured = sumInsured;
    }

    public void setPrint(int print) {
        this.print = print;
    }

    public void setInsPeriod(int insPeriod) {
        this.insPeriod = insPeriod;
    }

    public void setInsPeriodType(String insPeriodType) {
        this.insPeriodType = insPeriodType;
    }

    public void setBegDate(String begDate) {
        this.begDate = begDate;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Both list setters store the caller's list itself, not a copy, so changes made to it before
     * serialization appear in the output.
     */
    public void setInsuranceBeneficieryPost(List<BeneficieryItem> insuranceBeneficieryPost) {
        this.insuranceBeneficieryPost = insuranceBeneficieryPost;
    }

    public void setInsuranceQuestionerAnswerPost(ArrayList<InsuranceQuestionerAnswerPostItem> insuranceQuestionerAnswerPost) {
        this.insuranceQuestionerAnswerPost = insuranceQuestionerAnswerPost;
    }
}
