package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * One task item name typed by the user; posted as a task detail's name. shouldBeFocused is
 * local state for the list (transient, not sent).
 */
public class StringClass {

    @SerializedName("taskName")
    private String string;

    transient private boolean shouldBeFocused;

    public StringClass(String string) {
        this.string = string;
    }

    public StringClass(String string, boolean shouldBeFocused) {
        this.string = string;
        this.shouldBeFocused = shouldBeFocused;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public boolean isShouldBeFocused() {
        return shouldBeFocused;
    }

    public void setShouldBeFocused(boolean shouldBeFocused) {
        this.shouldBeFocused = shouldBeFocused;
    }
}
