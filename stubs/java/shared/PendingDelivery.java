// Stand-in for a pending message delivery and its completion.
package shared;

public class PendingDelivery {
    public final Completion completion = new Completion();

    public static class Completion {
        public Object result;
        public boolean complete;

        public void setResult(Object result) {
            this.result = result;
            complete = true;
        }
    }
}
