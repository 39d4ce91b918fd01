// Stand-in for the bank-page SDK's action step: the script a step runs on the page.
package model;

public final class ActionStep {
    private final String value;

    public ActionStep(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
