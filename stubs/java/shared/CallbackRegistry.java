// Stand-in for the back callback registry: its handler, state, registrations and inputs.
package shared;

import java.util.Set;

import navigation.BackInput;

public class CallbackRegistry {
    public Object handler;
    public Object state;
    public Set registrations;
    public Set inputs;

    public void addInput(BackInput input) {
        inputs.add(input);
    }
}
