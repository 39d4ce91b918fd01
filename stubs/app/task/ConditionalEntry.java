// Stand-in for the analytics SDK's conditional user property parcel.
package app.task;

public final class ConditionalEntry {
    public final UserAttribute property;

    public ConditionalEntry(UserAttribute property) {
        this.property = property;
    }
}
