// Stand-in for a message waiting to be shown, with its campaign id.
package messages;

public class PendingMessage {
    public InAppMessage message;
    public String campaignId;
}
