package E3;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.mellalix.payment.kit.PWECheckoutActivity;

/**
 * Merged listener class; the kind picks what it does. Kind 18 pads the checkout frame by the
 * system-bar insets.
 */
public final class j_2 implements OnApplyWindowInsetsListener {
    public final int a;

    public j_2(int kind) {
        this.a = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kinds other than 18 hand the insets back unchanged and leave the view's padding as it
        // is.
        switch (this.a) {
            case 18:
                return PWECheckoutActivity.applyInsetsPadding(view, insets);
            default:
                return insets;
        }
    }
}
