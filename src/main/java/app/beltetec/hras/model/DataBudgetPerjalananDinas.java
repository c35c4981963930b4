/*
 * Pairs a budget amount and a category id, the only two values Gson writes or reads, with two
 * values the transient modifier keeps out of JSON. There is no no-argument constructor, so code
 * builds instances through the four-value constructor and edits them through setters.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "CanBeFinal"})
public class DataBudgetPerjalananDinas {

    // Transient, so Gson skips it. A trip through JSON and back loses this name and the focus
    // flag.
    transient private String typeBudgetName;

    // Boxed Double. Under Gson's default settings a null amount is left out of the output, so an
    // object with category 2 and a null amount serializes as {"category":2}.
    @SerializedName("amount")
    private Double nominalBudget;

    transient private boolean shouldBeFocused;

    @SerializedName("category")
    private int categoryPerjalananDinasId;

    // Sets all four values at once. Only nominalBudget and categoryPerjalananDinasId will appear
    // in Gson output.
    public DataBudgetPerjalananDinas(String typeBudgetName, Double nominalBudget, boolean shouldBeFocused, int categoryPerjalananDinasId) {
        this.typeBudgetName = typeBudgetName;
        this.nominalBudget = nominalBudget;
        this.shouldBeFocused = shouldBeFocused;
        this.categoryPerjalananDinasId = categoryPerjalananDinasId;
    }

    public int getCategoryPerjalananDinasId() {
        return categoryPerjalananDinasId;
    }

    public void setCategoryPerjalananDinasId(int categoryPerjalananDinasId) {
        this.categoryPerjalananDinasId = categoryPerjalananDinasId;
    }

    public boolean isShouldBeFocused() {
        return shouldBeFocused;
    }

    public void setShouldBeFocused(boolean shouldBeFocused) {
        this.shouldBeFocused = shouldBeFocused;
    }

    public String getTypeBudgetName() {
        return typeBudgetName;
    }

    public void setTypeBudgetName(String typeBudgetName) {
        this.typeBudgetName = typeBudgetName;
    }

    public Double getNominalBudget() {
        return nominalBudget;
    }

    public void setNominalBudget(Double nominalBudget) {
        this.nominalBudget = nominalBudget;
    }

    // Prints the name, amount and focus flag under the label DataBudget.
    @Override
    public String toString() {
        return "DataBudget{" +
                "typeBudgetName='" + typeBudgetName + '\'' +
                ", nominalBudget=" + nominalBudget +
                ", shouldBeFocused=" + shouldBeFocused +
                '}';
    }
}
