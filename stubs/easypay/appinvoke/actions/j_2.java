// Stand-in for the bank-page SDK's actions: runs a step's script on the fragment's page.
package easypay.appinvoke.actions;

import model.ActionStep;

public final class j_2 {
    public final EasypayBrowserFragment t;
    public ActionStep w;
    public int x;

    public j_2(EasypayBrowserFragment fragment) {
        this.t = fragment;
    }

    public void e(String script) {
        t.page.evaluateJavascript(script, null);
    }
}
