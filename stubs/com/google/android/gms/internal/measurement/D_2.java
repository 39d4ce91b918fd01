// Stand-in for the analytics SDK's event evaluator: applies the rules given for an event's name.
// A rule may edit the current event, add created events, or fail with P_2.
package com.google.android.gms.internal.measurement;

import eval.EvaluationState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class D_2 {
    public final EvaluationState c = new EvaluationState();
    private final Map<String, List<Rule>> rules = new HashMap<>();

    public interface Rule {
        void apply(EvaluationState state) throws P_2;
    }

    public void addRule(String eventName, Rule rule) {
        rules.computeIfAbsent(eventName, name -> new ArrayList<>()).add(rule);
    }

    /** Evaluates the event; true when rules were applied to it. */
    public boolean a(b_2 event) throws P_2 {
        c.original = event;
        c.current = event;
        c.createdEvents.clear();
        List<Rule> eventRules = rules.get(event.a);
        if (eventRules == null) {
            return false;
        }
        for (Rule rule : eventRules) {
            rule.apply(c);
        }
        return true;
    }
}
