// Stand-in for the analytics SDK's app metadata parcel: the app it measures.
package app.task;

public final class AppInfo {
    public final String appId;
    public final String gmpAppId;

    public AppInfo(String appId, String gmpAppId) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
    }
}
