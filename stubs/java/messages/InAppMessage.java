// Stand-in for an in-app message.
package messages;

public class InAppMessage {
}
