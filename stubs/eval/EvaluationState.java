// Stand-in for the analytics SDK's evaluation state: the event before and after evaluation, and the
// events created by it.
package eval;

import com.google.android.gms.internal.measurement.b_2;

import java.util.ArrayList;

public final class EvaluationState {
    public b_2 original;
    public b_2 current;
    public final ArrayList<b_2> createdEvents = new ArrayList<>();
}
