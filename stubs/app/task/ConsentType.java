// Stand-in for the analytics SDK's consent types.
package app.task;

public enum ConsentType {
    ANALYTICS_STORAGE
}
