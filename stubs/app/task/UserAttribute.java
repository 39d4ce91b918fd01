// Stand-in for the analytics SDK's user attribute parcel: a named value, null to delete it.
package app.task;

public final class UserAttribute {
    public final String name;
    private final Object value;

    public UserAttribute(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
