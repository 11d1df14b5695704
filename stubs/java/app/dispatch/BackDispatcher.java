// Stand-in for the back press dispatcher a default back callback reports to.
package app.dispatch;

public class BackDispatcher {
}
