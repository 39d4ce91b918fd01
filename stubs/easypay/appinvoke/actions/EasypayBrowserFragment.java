// Stand-in for the bank-page SDK's browser fragment: the bank page, its user id fields and the state
// the page reached (D0; the message is not kept).
package easypay.appinvoke.actions;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class EasypayBrowserFragment extends Fragment {
    public final WebView page;
    final ProgressBar progress;
    public String R0;
    public boolean H0;
    public TextView[] d1 = new TextView[0];
    public int state;

    public EasypayBrowserFragment(Context context, WebView page) {
        super(context);
        this.page = page;
        this.progress = new ProgressBar(context);
    }

    /** Shows or hides the progress indicator. */
    public void J0(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows count user id fields, or one where there are not several. */
    public void L0(int count, boolean several) {
        int fields = several ? count : 1;
        d1 = new TextView[fields];
        for (int i = 0; i < fields; i++) {
            d1[i] = new TextView(getContext());
        }
    }

    public void D0(int state, String message) {
        this.state = state;
    }
}
