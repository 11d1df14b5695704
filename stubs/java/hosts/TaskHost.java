// Stand-in for a library task host.
package hosts;

public interface TaskHost {
}
