/*
 * Gson model of one relative with a nullable viewProfile flag, relation, name, gender, job and
 * age.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataRelativeEmploye {

    /**
     * Boxed, so it is null when the key is absent; check it before unboxing.
     */
    @SerializedName("viewProfile")
    private Boolean viewProfile;

    @SerializedName("relation")
    private String relation;

    @SerializedName("name")
    private String name;

    @SerializedName("gender")
    private String gender;

    @SerializedName("job")
    private String job;

    /**
     * Primitive int, so a missing age reads as 0, the same as a stated age of zero.
     */
    @SerializedName("age")
    private int age;

    public Boolean getViewProfile() {
        return viewProfile;
    }

    public String getRelation() {
        return relation;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getJob() {
        return job;
    }

    public int getAge() {
        return age;
    }
}
