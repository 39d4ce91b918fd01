// Stand-in for the bank-page SDK's merged runnable; kind 0 reads the user ids saved for the current
// step (a JSON array in the "easypay" preferences, under the step's value) and posts DispatchTask
// kind 11 to fill them in.
package easypay.appinvoke.actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.task.DispatchTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class f_2 implements Runnable {
    public final j_2 b;
    public final int a;

    public f_2(j_2 actions, int kind) {
        this.b = actions;
        this.a = kind;
    }

    @Override
    public void run() {
        if (a != 0) {
            return;
        }
        String saved = b.t.getContext().getSharedPreferences("easypay", Context.MODE_PRIVATE).getString(b.w.value(), "[]");
        ArrayList<String> userIds = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                userIds.add(array.getString(i));
            }
        } catch (JSONException e) {
            userIds.clear();
        }
        b.x = userIds.size();
        String latest = userIds.isEmpty() ? "" : userIds.get(userIds.size() - 1);
        new Handler(Looper.getMainLooper()).post(new DispatchTask(this, latest, userIds, 11));
    }
}
